package net.jaltavex.risingstorm.client.animation;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.threetag.palladium.client.model.animation.AnimationUtil;
import net.threetag.palladium.client.model.animation.PalladiumAnimation;
import net.threetag.palladium.power.SuperpowerUtil;
import net.threetag.palladium.power.ability.AbilityUtil;
import net.threetag.palladium.util.Easing;

@OnlyIn(Dist.CLIENT)
public class WreckingboltChestSpinAnimation extends PalladiumAnimation {

    public WreckingboltChestSpinAnimation(int priority) { super(priority); }

    // Tune feel
    private static final float DEG_PER_WALK_UNIT = 7.5F;  // spin deg per walk unit
    /**
     * Not read anywhere in this class; the walk speed is overwritten every ticked frame no matter
     * what.
     */
    private static final boolean OVERRIDE_WALK_UPDATE = true;
    private static final float  MPS_TO_WALK_SPEED  = 0.12F;    // map blocks/sec → walk units/sec (tune this)
    private static final float  WALK_SPEED_CAP     = 10.0F;    // clamp walk speed

    // Abilities
    private static final ResourceLocation POWER_ID = new ResourceLocation("rising_storm_aliens", "wreckingbolt");
    private static final String ABIL_KEY_ROLL  = "ball_roll";
    private static final String ABIL_KEY_PIVOT = "ball_pivot"; // ball form pivot animation timer

    /** Per-player state. */
    private static final class State {
        // spin
        int lastTick = -1;              // detect new tick
        /**
         * Unbounded degrees; prev and current let frames interpolate between ticks.
         */
        float phasePrev = 0.0f, phaseCurr = 0.0f; // accumulated degrees
        float walkPosPrev = 0.0f, walkPosCurr = 0.0f;  // track distance covered, not just orientation
        boolean justStartedSpinning = true;  // flag to snap walkPosPrev on first frame of spinning

        // squash
        int squashTick = -1;            // last tick the squash state advanced
        double lastY = 0;
        boolean wasOnGround = false;
        float heightDist = 0;
        float heightDistO = 0;
        float squashAmount = 0;
        float squashAmountO = 0;
        float landingVelocity = 0;
        float targetSquashAmount = 0;
        int onGroundTimer = 0;

        void resetSquash() {
            heightDist = 0;
            heightDistO = 0;
            squashAmount = 0;
            squashAmountO = 0;
            landingVelocity = 0;
            targetSquashAmount = 0;
            onGroundTimer = 0;
            lastY = 0;
            wasOnGround = false;
        }

        /**
         * Only the phase is cleared; walk positions are kept and realigned through
         * justStartedSpinning.
         */
        void resetSpin() { phasePrev = phaseCurr = 0.0f; }
    }

    /**
     * Weak keys let a player's state go once the player object is no longer referenced elsewhere.
     */
    private static final Map<AbstractClientPlayer, State> STATE = new WeakHashMap<>();
    /**
     * Creates zeroed state on the first frame a player is animated.
     */
    private static State stateOf(AbstractClientPlayer p) { return STATE.computeIfAbsent(p, k -> new State()); }

    // ---- Animation hook ----
    @Override
    public void animate(Builder builder,
                        AbstractClientPlayer player,
                        HumanoidModel<?> model,
                        FirstPersonContext firstPersonContext,
                        float partialTicks) {

        State s = stateOf(player);

        // Not rolling and not crouching while having the power: reset all state and skip this frame.
        boolean rollEnabled = AbilityUtil.isEnabled(player, POWER_ID, ABIL_KEY_ROLL);
        // Rolling off, not crouching and holding the power clears all per-player state, so a later
        // roll starts from rest.
        if (!rollEnabled && !player.m_6047_() && SuperpowerUtil.hasSuperpower(player, POWER_ID)) {
            s.resetSpin();
            s.resetSquash();
            return;
        }

        // ====== SQUASH SECTION (only while rolling) ======
        if (rollEnabled) {
            // Squash state advances once per game tick, on its own record of the last tick, since
            // the spin section may return before it writes lastTick.
            final boolean isNewTick = (s.squashTick != player.f_19797_);
            if (isNewTick) {
                s.squashTick = player.f_19797_;
                // Store previous values for partialTicks interpolation
                s.heightDistO = s.heightDist;
                s.squashAmountO = s.squashAmount;

                // Track falling
                double currentY = player.m_20186_();
                double vy = player.m_20184_().f_82480_;

                // Stretch is only updated when height changes; a player hovering at a fixed Y
                // keeps the last stretch.
                if (s.lastY != currentY) {
                    if (!player.m_20096_()) {
                        s.squashAmount = 0;

                        // Capture landing velocity every tick while airborne
                        if (vy < 0) {
                            s.landingVelocity = (float) Math.abs(vy);
                        }

                        // Stretch based on current fall speed
                        float verticalVel = (float) Math.abs(vy);
                        // Stretch grows with the square of fall speed. Example: 0.5 blocks per
                        // tick gives 0.25 * 9 = 2.25, and heightDist moves 30 percent toward it
                        // each tick.
                        float targetStretch = verticalVel * verticalVel * 9.0f;
                        s.heightDist = s.heightDist * 0.7f + targetStretch * 0.3f;
                        s.onGroundTimer = 0;
                    }
                    s.lastY = currentY;
                }

                // Trigger impact ONCE on landing (first frame after hitting ground)
                boolean justLanded = (!s.wasOnGround && player.m_20096_());
                s.wasOnGround = player.m_20096_();

                // Landings from slower than 0.1 blocks per tick get no squash. Example:
                // landingVelocity 0.8 and heightDist 5 give 0.2 + 0.2 = 0.4.
                if (justLanded && s.landingVelocity > 0.1f) {
                    float velocitySquash = s.landingVelocity * 0.25f;
                    float heightSquash = s.heightDist / 25.0f;
                    float combinedSquash = velocitySquash + heightSquash;
                    // Set immediately
                    s.squashAmount = Mth.m_14036_(combinedSquash, 0.02f, 1.2f);
                }

                // Snap back on ground
                if (player.m_20096_() && (s.heightDist > 0 || s.squashAmount > 0)) {
                    s.onGroundTimer++;
                    s.heightDist *= 0.75f;
                    // Squash survives one full tick after landing before it starts decaying by 0.8
                    // per tick.
                    if (s.onGroundTimer > 1) { s.squashAmount *= 0.8f; }
                    // Below 0.01 both values snap to zero, previous copies included, so
                    // interpolation cannot drift back from a tiny residue.
                    if (s.heightDist < 0.01f && s.squashAmount < 0.01f) {
                        s.heightDist = 0; s.heightDistO = 0;
                        s.squashAmount = 0; s.squashAmountO = 0;
                        s.landingVelocity = 0;
                        s.targetSquashAmount = 0;
                    }
                }
            }

            // Smooth interpolation for all frames
            float heightLerp = s.heightDistO + (s.heightDist - s.heightDistO) * partialTicks;
            float squashLerp = s.squashAmountO + (s.squashAmount - s.squashAmountO) * partialTicks;

            // Apply squash/stretch: Y stretches vertically, XZ compress horizontally
            float scaleY = Mth.m_14036_(1 + (heightLerp / 80) * (1 - squashLerp * 0.8f), 0.2f, 1.2f);
            float scaleXZ = Mth.m_14036_((1 - (heightLerp / 105)) * (1 + squashLerp * 0.6f), 0.9f, 2.75f);

            builder.get(PlayerModelPart.BODY)
                    .scaleY(scaleY)
                    .scaleX(scaleXZ)
                    .scaleZ(scaleXZ)
                    .animate(Easing.LINEAR, 1f);
        }
        // ====== END SQUASH SECTION ======

        // Skip spin in first person
        if (firstPersonContext.firstPerson()) {
            return;
        }

        // ====== SPIN SECTION ======

        // Ball-form pivot timer. When it hits 0, we’re back to normal -> reset & bail.
        float pivotProgress = AnimationUtil.getAnimationTimerAbilityValue(
                player, POWER_ID, ABIL_KEY_PIVOT, partialTicks, 12, 15);

        // At zero the chest rotation is set back to 0 so it does not stay tilted at the last spin
        // angle.
        if (pivotProgress <= 0.0F) {
            s.resetSpin();
            s.justStartedSpinning = true;

            if (!player.m_6047_() && SuperpowerUtil.hasSuperpower(player, POWER_ID)) {
                builder.get(PlayerModelPart.CHEST)
                        .setXRotDegrees(0f)
                        .animate(Easing.LINEAR, 1f);
            }
            return;
        }

        // ----- Integrate once per *tick* -----
        final boolean newTick = (s.lastTick != player.f_19797_);
        if (newTick) {
            s.phasePrev  = s.phaseCurr;      // keep previous value for interpolation
            s.walkPosPrev = s.walkPosCurr;   // keep previous value for interpolation

            // Compute speed from horizontal movement this tick
            double dx = player.m_20185_() - player.f_19854_;
            double dz = player.m_20189_() - player.f_19856_;
            // Horizontal distance per tick times 20 ticks per second. Example: 0.25 blocks per
            // tick is 5 blocks/sec, which gives walk speed 0.6.
            float mps = (float)Math.sqrt(dx*dx + dz*dz) * 20.0f;   // blocks/sec on map
            float animSpeed = Mth.m_14036_(mps * MPS_TO_WALK_SPEED, 0f, WALK_SPEED_CAP);

            // Drive the walk animation with the computed speed and read back its position
            player.f_267362_.m_267566_(animSpeed, 1f);
            s.walkPosCurr = player.f_267362_.m_267756_();

            // On first frame after spinning starts, snap walkPosPrev to match walkPosCurr
            // This eliminates the initial spin on ability activation/deactivation
            if (s.justStartedSpinning) {
                // Without this, the jump between the stored and current walk position would add a
                // large spin on the first tick.
                s.walkPosPrev = s.walkPosCurr;
                s.justStartedSpinning = false;
            }

            // Walk distance covered this tick
            float dPos = s.walkPosCurr - s.walkPosPrev;

            // Calculate forward direction vector from player's yaw
            float yawRad = player.m_146908_() * 0.017453292F;
            float fx = -Mth.m_14031_(yawRad);  // player's forward X component
            float fz =  Mth.m_14089_(yawRad);  // player's forward Z component

            // Dot product: positive if moving forward, negative if backward, near zero if strafing
            float forwardComp = (float)(dx * fx + dz * fz);

            // Add degrees based on distance AND direction (forward = increase, backward = decrease)
            s.phaseCurr += dPos * DEG_PER_WALK_UNIT * Math.signum(forwardComp);

            // Keep phaseCurr in reasonable range to prevent precision loss over long sessions
            // Only normalize to 0-360 if it gets extremely large (won't affect visual spinning)
            if (Math.abs(s.phaseCurr) > 1000000f) {
                // Taking the remainder keeps the angle modulo 360, so the visible rotation is
                // unchanged while float precision is kept; phasePrev drops by the same whole turns.
                s.phasePrev -= s.phaseCurr - s.phaseCurr % 360f;
                s.phaseCurr = s.phaseCurr % 360f;
            }

            s.lastTick = player.f_19797_;
        }

        // ----- Interpolate between ticks -----
        float spinDeg = Mth.m_14179_(partialTicks, s.phasePrev, s.phaseCurr) % 360f;
        builder.get(PlayerModelPart.CHEST).setXRotDegrees(spinDeg);
    }
}
