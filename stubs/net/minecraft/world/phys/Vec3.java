package net.minecraft.world.phys;

/** Stand-in for Minecraft's vector: the mod reads only y. */
public final class Vec3 {
    /**
     * Only y here; Minecraft's vector also holds x and z.
     */
    public final double f_82480_;

    public Vec3(double y) { this.f_82480_ = y; }
}
