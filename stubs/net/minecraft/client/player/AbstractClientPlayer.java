package net.minecraft.client.player;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.WalkAnimationState;
import net.minecraft.world.phys.Vec3;

/** Stand-in for Minecraft's client player: the state the mod reads, set by the host a tick at a time. */
public class AbstractClientPlayer {
    /** Tick count. */
    public int f_19797_;
    /** X and Z at the previous tick. */
    public double f_19854_, f_19856_;
    public final WalkAnimationState f_267362_ = new WalkAnimationState();
    public float yaw;
    public boolean onGround, crouching;
    private double x, y, z;
    private Vec3 movement = new Vec3(0);

    /**
     * Palladium's state of this player, read by the Palladium stand-ins: the powers held, the
     * abilities enabled and the ability timer values, this tick and the last, keyed by {@link #abilityKey}.
     */
    public final Set<ResourceLocation> powers = new HashSet<>();
    public final Set<String> enabledAbilities = new HashSet<>();
    public final Map<String, Float> timers = new HashMap<>(), timersO = new HashMap<>();

    public static String abilityKey(ResourceLocation powerId, String abilityKey) { return powerId + "/" + abilityKey; }

    public AbstractClientPlayer(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Starts the next game tick at the given position; the host then sets the tick's other state. */
    public void tick(double x, double y, double z) {
        f_19854_ = this.x;
        f_19856_ = this.z;
        // Movement here is only the change in y since the last tick; Minecraft's is a velocity
        // with x, y and z.
        movement = new Vec3(y - this.y);
        this.x = x;
        this.y = y;
        this.z = z;
        timersO.clear();
        timersO.putAll(timers);
        f_19797_++;
    }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    /** The last tick's movement. */
    public Vec3 m_20184_() { return movement; }

    /** On ground. */
    public boolean m_20096_() { return onGround; }

    /** Yaw in degrees. */
    public float m_146908_() { return yaw; }

    /** Crouching. */
    public boolean m_6047_() { return crouching; }
}
