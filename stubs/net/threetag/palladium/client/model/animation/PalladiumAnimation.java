package net.threetag.palladium.client.model.animation;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.threetag.palladium.util.Easing;

/**
 * Stand-in for Palladium's player animation: each frame the renderer hands a fresh {@link Builder}
 * to {@link #animate}, then applies what was set on each part.
 */
public abstract class PalladiumAnimation {
    private final int priority;

    public PalladiumAnimation(int priority) { this.priority = priority; }

    public int getPriority() { return priority; }

    public abstract void animate(Builder builder, AbstractClientPlayer player, HumanoidModel<?> model,
                                 FirstPersonContext firstPersonContext, float partialTicks);

    public enum PlayerModelPart { BODY, CHEST }

    public record FirstPersonContext(boolean firstPerson) {}

    public static class Builder {
        private final Map<PlayerModelPart, PartAnimationData> parts = new EnumMap<>(PlayerModelPart.class);

        public PartAnimationData get(PlayerModelPart part) {
            return parts.computeIfAbsent(part, p -> new PartAnimationData());
        }

        /** The part's data, or null when the animation left the part alone. */
        public PartAnimationData find(PlayerModelPart part) { return parts.get(part); }
    }

    /** What is set on one part, applied from rest (scale 1, rotation 0) by the eased progress. */
    public static class PartAnimationData {
        private float scaleX = 1, scaleY = 1, scaleZ = 1, xRotDegrees, progress = 1;

        public PartAnimationData scaleX(float scale) { scaleX = scale; return this; }

        public PartAnimationData scaleY(float scale) { scaleY = scale; return this; }

        public PartAnimationData scaleZ(float scale) { scaleZ = scale; return this; }

        public PartAnimationData setXRotDegrees(float degrees) { xRotDegrees = degrees; return this; }

        public PartAnimationData animate(Easing easing, float progress) {
            this.progress = easing.apply(progress);
            return this;
        }

        public float getScaleX() { return 1 + (scaleX - 1) * progress; }

        public float getScaleY() { return 1 + (scaleY - 1) * progress; }

        public float getScaleZ() { return 1 + (scaleZ - 1) * progress; }

        public float getXRotDegrees() { return xRotDegrees * progress; }
    }
}
