// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package net.minecraft.client;

public class Options {
    public String f_92075_ = "en_us";
    public boolean f_92062_, f_92063_;
    public final KeyMapping f_92096_ = new KeyMapping();
}
