// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package net.minecraft.client.multiplayer;

public class PlayerInfo {
    public int latency;

    public int m_105330_() { return latency; }
}
