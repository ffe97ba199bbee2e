/*
 * Runs the rising_storm:roll animation outside the game, one game tick per non-blank stdin line.
 * loadRoll constructs the mod on the client side and collects what it registers into a map. tick
 * moves the player to the line's state and animates one fresh Builder per partial tick. main makes
 * the player from the first line and prints, per line, the tick count, body scale X Y Z and chest
 * X rotation, with dashes for an untouched part.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.jaltavex.risingstorm.RisingStormForge;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.threetag.palladium.client.model.animation.PalladiumAnimation;
import net.threetag.palladium.client.model.animation.PalladiumAnimation.Builder;
import net.threetag.palladium.client.model.animation.PalladiumAnimation.FirstPersonContext;
import net.threetag.palladium.client.model.animation.PalladiumAnimation.PartAnimationData;
import net.threetag.palladium.client.model.animation.PalladiumAnimation.PlayerModelPart;
import net.threetag.palladium.event.PalladiumClientEvents;
import net.threetag.palladiumcore.util.Platform;

/** Plays the host for rising_storm:roll: a game tick an input line, a line printed a tick (see README). */
public final class RollExample {
    static final ResourceLocation POWER = new ResourceLocation("rising_storm_aliens", "wreckingbolt");
    /**
     * Three frames per tick; only the last, at partial tick 1, is printed.
     */
    private static final float[] FRAMES = {0f, 0.5f, 1f};

    /** As Forge and Palladium: constructs the mod on the client and takes the animation it registers. */
    static PalladiumAnimation loadRoll() {
        // The side must be set first: on a dedicated server the mod registers no animation, and
        // the lookup below would give null.
        Platform.side = Dist.CLIENT;
        new RisingStormForge();
        Map<ResourceLocation, PalladiumAnimation> registry = new HashMap<>();
        // Every listener puts into the one map, so a later registration of the same id replaces an
        // earlier one.
        PalladiumClientEvents.REGISTER_ANIMATIONS.fire(listener -> listener.register(registry::put));
        return registry.get(new ResourceLocation("rising_storm", "roll"));
    }

    /** As Minecraft: moves the player through the tick that the line gives, draws its frames and returns the last. */
    static Builder tick(PalladiumAnimation roll, AbstractClientPlayer player, String line, float... partialTicks) {
        // Fields are x y z yaw ball_pivot, then flags; for example "0 9 0 0 0 roll ground" puts
        // the player at y 9, on the ground, with ball_roll listed as enabled.
        String[] w = line.trim().split("\\s+");
        List<String> words = Arrays.asList(w).subList(5, w.length);
        // Must come before the timer is set: tick copies timers into timersO, so the value set
        // below becomes this tick's and the previous one becomes the interpolation start.
        player.tick(Double.parseDouble(w[0]), Double.parseDouble(w[1]), Double.parseDouble(w[2]));
        player.yaw = Float.parseFloat(w[3]);
        player.timers.put(AbstractClientPlayer.abilityKey(POWER, "ball_pivot"), Float.parseFloat(w[4]));
        player.onGround = words.contains("ground");
        player.crouching = words.contains("crouch");
        String rollKey = AbstractClientPlayer.abilityKey(POWER, "ball_roll");
        if (words.contains("roll")) {
            player.enabledAbilities.add(rollKey);
        } else {
            player.enabledAbilities.remove(rollKey);
        }
        Builder frame = null;
        for (float pt : partialTicks) {
            // A new Builder per frame, so nothing carries between frames through it.
            frame = new Builder();
            roll.animate(frame, player, new HumanoidModel<>(), new FirstPersonContext(words.contains("first")), pt);
        }
        return frame;
    }

    public static void main(String[] args) throws IOException {
        PalladiumAnimation roll = loadRoll();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        AbstractClientPlayer player = null;
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) {
                continue;
            }
            // The first line also gives the spawn point, so its tick has no vertical movement and
            // prints tick count 1.
            if (player == null) {
                String[] w = line.trim().split("\\s+");
                player = new AbstractClientPlayer(Double.parseDouble(w[0]), Double.parseDouble(w[1]), Double.parseDouble(w[2]));
                player.powers.add(POWER);
            }
            Builder frame = tick(roll, player, line, FRAMES);
            PartAnimationData body = frame.find(PlayerModelPart.BODY);
            PartAnimationData chest = frame.find(PlayerModelPart.CHEST);
            // Locale.ROOT keeps the decimal point a dot whatever the default locale.
            System.out.println(player.f_19797_ + " "
                    + (body == null ? "- - -" : String.format(Locale.ROOT, "%.3f %.3f %.3f", body.getScaleX(), body.getScaleY(), body.getScaleZ()))
                    + " " + (chest == null ? "-" : String.format(Locale.ROOT, "%.2f", chest.getXRotDegrees())));
        }
    }
}
