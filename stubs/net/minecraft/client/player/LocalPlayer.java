// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package net.minecraft.client.player;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public LocalPlayer(String name) { super(name); }

    /** Chat or action-bar message: goes to the log. */
    public void m_5661_(Component message, boolean actionBar) {
        GuiGraphics.LOG.add((actionBar ? "action bar \"" : "chat \"") + message.getString() + "\"");
    }
}
