/*
 * Tests the roll animation by ticking a player through RollExample.tick. It checks stretch while
 * falling and a squash on landing that eases back, with no squash after a slow landing, and that
 * the squash steps per tick, not per frame. It also checks that chest spin follows distance rolled
 * and that state is dropped when the roll ends. The animation is loaded once and shared, while
 * JUnit Jupiter gives each test method a new instance and so its own player.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.player.AbstractClientPlayer;
import net.threetag.palladium.client.model.animation.PalladiumAnimation;
import net.threetag.palladium.client.model.animation.PalladiumAnimation.Builder;
import net.threetag.palladium.client.model.animation.PalladiumAnimation.PartAnimationData;
import net.threetag.palladium.client.model.animation.PalladiumAnimation.PlayerModelPart;
import org.junit.jupiter.api.Test;

/** The animation that RisingStormClient registers, driven a tick at a time as RollExample drives it. */
class RollAnimationTest {
    private static final PalladiumAnimation ROLL = RollExample.loadRoll();
    /**
     * Starts at y 10; vertical movement is each line's y minus the previous line's.
     */
    private final AbstractClientPlayer player = new AbstractClientPlayer(0, 10, 0);

    /**
     * Without the power, AbilityUtil reports ball_roll off whatever the lines say.
     */
    RollAnimationTest() { player.powers.add(RollExample.POWER); }

    private Builder tick(String line) { return RollExample.tick(ROLL, player, line, 0f, 0.5f, 1f); }

    private PartAnimationData body(String line) { return tick(line).find(PlayerModelPart.BODY); }

    private float chest(String line) { return tick(line).find(PlayerModelPart.CHEST).getXRotDegrees(); }

    @Test
    void fallStretchesLandingSquashesAndGroundEasesBack() {
        tick("0 9.5 0 0 0 roll");
        PartAnimationData falling = body("0 9 0 0 0 roll");
        assertTrue(falling.getScaleY() > 1 && falling.getScaleX() < 1 && falling.getScaleZ() < 1);

        PartAnimationData landed = body("0 8.5 0 0 0 roll ground");
        assertTrue(landed.getScaleX() > 1 && landed.getScaleZ() > 1);

        // Thirty ground ticks with no movement let the squash ease back to exactly 1.
        for (int i = 0; i < 30; i++) {
            tick("0 8.5 0 0 0 roll ground");
        }
        PartAnimationData rested = body("0 8.5 0 0 0 roll ground");
        assertEquals(1f, rested.getScaleX());
        assertEquals(1f, rested.getScaleY());
    }

    @Test
    void slowLandingGetsNoSquash() {
        // Falls 0.05 per tick here, a tenth of the 0.5 in the test above.
        tick("0 9.95 0 0 0 roll");
        assertTrue(body("0 9.9 0 0 0 roll ground").getScaleX() <= 1);
    }

    @Test
    void squashAdvancesOncePerTickInFirstPersonHoweverManyFramesAreDrawn() {
        // A second player drawn once per tick at partial tick 1, against three draws for player;
        // equal scales show the squash advances per game tick.
        AbstractClientPlayer oneFrame = new AbstractClientPlayer(0, 10, 0);
        oneFrame.powers.add(RollExample.POWER);
        for (String line : new String[] {"0 9.5 0 0 0 roll first", "0 9 0 0 0 roll first",
                "0 8.5 0 0 0 roll ground first", "0 8.5 0 0 0 roll ground first"}) {
            PartAnimationData once = RollExample.tick(ROLL, oneFrame, line, 1f).find(PlayerModelPart.BODY);
            PartAnimationData many = body(line);
            assertEquals(once.getScaleX(), many.getScaleX());
            assertEquals(once.getScaleY(), many.getScaleY());
        }
    }

    @Test
    void chestSpinsWithTheDistanceRolledForwardAndBack() {
        // Z grows 0.25 per tick at yaw 0 with ball_pivot 15: the first tick reads 0, and each
        // further 0.25 adds 4.5 degrees.
        assertEquals(0f, chest("0 10 0.25 0 15 roll ground"));
        assertEquals(4.5f, chest("0 10 0.5 0 15 roll ground"), 1e-4);
        assertEquals(9f, chest("0 10 0.75 0 15 roll ground"), 1e-4);
        // One frame halfway into the tick that reaches z 1 reads 11.25, midway between 9 and 13.5.
        assertEquals(11.25f, RollExample.tick(ROLL, player, "0 10 1 0 15 roll ground", 0.5f)
                .find(PlayerModelPart.CHEST).getXRotDegrees(), 1e-4);
        // Rolling back 0.25 takes the 4.5 degrees off again.
        assertEquals(9f, chest("0 10 0.75 0 15 roll ground"), 1e-4);
    }

    @Test
    void spinIsOffInFirstPersonAndSetBackAtPivotZero() {
        tick("0 10 0.25 0 15 roll ground");
        chest("0 10 0.5 0 15 roll ground");
        assertNull(tick("0 10 0.75 0 15 roll ground first").find(PlayerModelPart.CHEST));
        // ball_pivot drops to 0 on this tick, and the chest reads 0 even though z kept growing.
        assertEquals(0f, chest("0 10 1 0 0 roll ground"));
    }

    @Test
    void leavingTheRollClearsStateSoTheNextRollStartsFromRest() {
        PartAnimationData first = body("0 9.5 0.25 0 15 roll");
        tick("0 9 0.5 0 15 roll");
        assertEquals(9f, chest("0 8.5 0.75 0 15 roll"), 1e-4);

        // Without the roll flag ball_roll is disabled, and both parts are left untouched.
        Builder off = tick("0 8 1 0 15");
        assertNull(off.find(PlayerModelPart.BODY));
        assertNull(off.find(PlayerModelPart.CHEST));

        Builder next = tick("0 7.5 1.25 0 15 roll");
        assertEquals(first.getScaleY(), next.find(PlayerModelPart.BODY).getScaleY());
        // 4.5, as for one 0.25 step from rest, so the earlier 9 degrees were not carried over.
        assertEquals(4.5f, next.find(PlayerModelPart.CHEST).getXRotDegrees(), 1e-4);
    }
}
