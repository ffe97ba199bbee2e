package net.threetag.palladium.client.model.animation;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/** Stand-in for Palladium's animation helpers. */
public final class AnimationUtil {
    private AnimationUtil() {}

    /**
     * The ability's timer value, interpolated between its last two ticks by partialTicks, mapped
     * from start..end to 0..1 and clamped.
     */
    public static float getAnimationTimerAbilityValue(AbstractClientPlayer player, ResourceLocation powerId,
                                                      String abilityKey, float partialTicks, float start, float end) {
        String key = AbstractClientPlayer.abilityKey(powerId, abilityKey);
        float value = Mth.m_14179_(partialTicks, player.timersO.getOrDefault(key, 0f), player.timers.getOrDefault(key, 0f));
        return Mth.m_14036_((value - start) / (end - start), 0f, 1f);
    }
}
