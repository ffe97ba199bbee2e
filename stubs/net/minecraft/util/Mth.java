package net.minecraft.util;

/** Stand-in for Minecraft's math helpers, under the runtime names the mod calls. */
public final class Mth {
    private Mth() {}

    /** Clamps value to min..max. */
    public static float m_14036_(float value, float min, float max) { return Math.max(min, Math.min(max, value)); }

    /** Sine of radians. */
    public static float m_14031_(float radians) { return (float) Math.sin(radians); }

    /** Cosine of radians. */
    public static float m_14089_(float radians) { return (float) Math.cos(radians); }

    /** Linear interpolation from start to end by delta. */
    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }
}
