// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
    public TitleScreen() { super(Component.m_237113_("Title")); }

    @Override
    protected void init() {
        int y = f_96544_ / 4 + 48;
        for (String label : new String[] { "Singleplayer", "Multiplayer", "Mods", "Options...", "Quit Game" }) {
            addButton(Button.m_253074_(Component.m_237113_(label), b -> { }).m_252987_(f_96543_ / 2 - 100, y, 200, 20).m_253136_());
            y += 24;
        }
    }
}
