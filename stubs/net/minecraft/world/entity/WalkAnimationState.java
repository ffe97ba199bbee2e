package net.minecraft.world.entity;

/** Stand-in for Minecraft's walk animation: a speed and the position it has advanced to. */
public class WalkAnimationState {
    private float speed;
    private float position;

    /** Moves the speed toward the given speed by factor, then advances the position by the speed. */
    public void m_267566_(float speed, float factor) {
        this.speed += (speed - this.speed) * factor;
        this.position += this.speed;
    }

    /** The position. */
    public float m_267756_() { return position; }
}
