package net.threetag.palladiumcore.util;

import net.minecraftforge.api.distmarker.Dist;

/** Stand-in for Palladium Core's platform info: the side is the one the host set, client by default. */
public final class Platform {
    /**
     * Settable here; Palladium Core reads the side Forge launched with.
     */
    public static Dist side = Dist.CLIENT;

    private Platform() {}

    public static boolean isClient() { return side == Dist.CLIENT; }
}
