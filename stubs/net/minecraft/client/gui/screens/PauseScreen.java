// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/** The pause menu: with showPauseMenu its buttons (Forge adds "Mods"), else none. */
public class PauseScreen extends Screen {
    private final boolean showPauseMenu;

    public PauseScreen(boolean showPauseMenu) {
        super(Component.m_237113_("Game Menu"));
        this.showPauseMenu = showPauseMenu;
    }

    @Override
    protected void init() {
        if (!showPauseMenu) return;
        int y = f_96544_ / 4 + 8, left = f_96543_ / 2 - 102;
        button("Back to Game", left, y, 204, () -> f_96541_.m_91152_(null));
        button("Advancements", left, y + 24, 98, null);
        button("Statistics", left + 106, y + 24, 98, null);
        button("Options...", left, y + 48, 98, null);
        button("Open to LAN", left + 106, y + 48, 98, null);
        button("Mods", left, y + 72, 204, null);
        button("Save and Quit to Title", left, y + 96, 204, () -> f_96541_.m_91152_(new TitleScreen()));
    }

    private void button(String label, int x, int y, int w, Runnable action) {
        addButton(Button.m_253074_(Component.m_237113_(label), b -> { if (action != null) action.run(); }).m_252987_(x, y, w, 20).m_253136_());
    }
}
