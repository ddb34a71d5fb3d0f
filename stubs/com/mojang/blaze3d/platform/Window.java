// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package com.mojang.blaze3d.platform;

import java.util.HashSet;
import java.util.Set;

/** A window of 1280 x 720 at GUI scale 2; the host holds the keys that are down. */
public class Window {
    public int guiScaledWidth = 640, guiScaledHeight = 360;
    public final long handle = 1L;
    public final Set<Integer> keysDown = new HashSet<>();

    public int m_85445_() { return guiScaledWidth; }

    public int m_85446_() { return guiScaledHeight; }

    public long m_85439_() { return handle; }
}
