/*
 * Checks the corner readout of sun or moon glyph, clock, FPS and ping. Day time 6000 reads 12:00
 * and 42500 reads 00:30, which fits 1000 ticks per hour starting from 06:00: 42500 - 24000 = 18500
 * ticks is 18.5 hours past 06:00. Ping 20 is the value GameTest passes to join.
 */
package net.telleria.betterindicators;

import java.util.List;

import org.junit.jupiter.api.Test;

class MiniHUDTest extends GameTest {
    @Test
    void showsGameTimeFpsAndPing() {
        level.dayTime = 6000;
        List<String> frame = mc.frame();
        drawn(frame, "text \"☀\" at 13,10 #ffffcc00");
        drawn(frame, "text \"12:00\" at 25,10");
        drawn(frame, "text \"FPS: 0\" at 13,21");
        drawn(frame, "text \"PING: 20ms\" at 13,30 #0055ff55");
        level.dayTime = 42500;
        frame = mc.frame();
        drawn(frame, "text \"☾\" at 13,10 #ff88aaff");
        drawn(frame, "text \"00:30\"");
    }
}
