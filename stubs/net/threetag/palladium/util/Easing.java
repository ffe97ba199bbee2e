package net.threetag.palladium.util;

/** Stand-in for Palladium's easings. */
public enum Easing {
    LINEAR;

    public float apply(float progress) { return progress; }
}
