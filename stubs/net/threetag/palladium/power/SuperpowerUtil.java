package net.threetag.palladium.power;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for Palladium's power lookup, over the powers the host gave the player. */
public final class SuperpowerUtil {
    private SuperpowerUtil() {}

    public static boolean hasSuperpower(AbstractClientPlayer player, ResourceLocation powerId) {
        return player.powers.contains(powerId);
    }
}
