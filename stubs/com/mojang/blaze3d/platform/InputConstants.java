// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package com.mojang.blaze3d.platform;

import net.minecraft.client.Minecraft;

public class InputConstants {
    public static boolean m_84830_(long window, int key) {
        Window w = Minecraft.m_91087_().m_91268_();
        return w.m_85439_() == window && w.keysDown.contains(key);
    }
}
