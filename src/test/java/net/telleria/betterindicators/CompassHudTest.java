/*
 * Checks the compass strip at y 14: the label for the facing direction is drawn white at the
 * centre, its neighbours shift with yaw and are dimmed, and N is red.
 */
package net.telleria.betterindicators;

import java.util.List;

import org.junit.jupiter.api.Test;

class CompassHudTest extends GameTest {
    @Test
    void labelsArePlacedByYaw() {
        List<String> frame = mc.frame();
        // At yaw 0, S sits at 317, SE 63 px to the left and SW 57 px to the right, and the
        // neighbours use the dimmer #7faaaaaa.
        drawn(frame, "text \"S\" at 317,14 #ffffffff");
        drawn(frame, "text \"SE\" at 254,14 #7faaaaaa");
        drawn(frame, "text \"SW\" at 374,14");
        player.yRot = -90;
        drawn(mc.frame(), "text \"E\" at 317,14");
    }

    @Test
    void northIsRedAcrossTheWrapAt180() {
        // Yaw 170 and -170 are both 10 degrees from N, one on each side of the wrap. N therefore
        // lands at 330 and at 303, about 13 px either side of its centred spot, and S, 180 degrees
        // away, is not drawn.
        player.yRot = 170;
        List<String> frame = mc.frame();
        drawn(frame, "text \"N\" at 330,14 #e2ff5555");
        drawn(frame, "text \"NW\" at 267,14");
        drawn(frame, "text \"NE\" at 387,14");
        notDrawn(frame, "text \"S\"");
        player.yRot = -170;
        drawn(mc.frame(), "text \"N\" at 303,14 #e2ff5555");
    }
}
