package net.minecraftforge.api.distmarker;

/** Stand-in for Forge's marker of a class that exists on one side only. */
public @interface OnlyIn {
    Dist value();
}
