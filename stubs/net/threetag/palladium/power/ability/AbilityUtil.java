package net.threetag.palladium.power.ability;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.threetag.palladium.power.SuperpowerUtil;

/** Stand-in for Palladium's ability lookup: an ability of a power the player lacks is off. */
public final class AbilityUtil {
    private AbilityUtil() {}

    public static boolean isEnabled(AbstractClientPlayer player, ResourceLocation powerId, String abilityKey) {
        return SuperpowerUtil.hasSuperpower(player, powerId)
                && player.enabledAbilities.contains(AbstractClientPlayer.abilityKey(powerId, abilityKey));
    }
}
