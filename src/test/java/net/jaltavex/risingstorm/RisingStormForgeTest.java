/*
 * Checks the mod's entry point. On the client, constructing it files the mod event bus under
 * rising_storm and adds one listener that registers rising_storm:roll as
 * WreckingboltChestSpinAnimation with priority 220. On a dedicated server it adds none, and
 * mods.toml declares the @Mod id. REGISTER_ANIMATIONS is static and keeps the listeners of every
 * earlier construction, so the tests compare counts before and after.
 */
package net.jaltavex.risingstorm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.jaltavex.risingstorm.client.animation.WreckingboltChestSpinAnimation;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.threetag.palladium.client.model.animation.PalladiumAnimation;
import net.threetag.palladium.event.PalladiumClientEvents;
import net.threetag.palladiumcore.forge.PalladiumCoreForge;
import net.threetag.palladiumcore.util.Platform;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class RisingStormForgeTest {

    /** Fires REGISTER_ANIMATIONS as Palladium does and returns every animation added, in order. */
    static List<Map.Entry<ResourceLocation, PalladiumAnimation>> registerAnimations() {
        List<Map.Entry<ResourceLocation, PalladiumAnimation>> added = new ArrayList<>();
        // Each call runs every listener registered so far, including those from earlier
        // constructions.
        PalladiumClientEvents.REGISTER_ANIMATIONS.fire(l -> l.register((id, a) -> added.add(Map.entry(id, a))));
        return added;
    }

    /**
     * Platform.side is static, so a server test must not leave it set for later tests.
     */
    @AfterEach
    void backToClient() { Platform.side = Dist.CLIENT; }

    @Test
    void onTheClientHandsOnTheBusAndRegistersTheRoll() {
        int before = registerAnimations().size();
        new RisingStormForge();

        assertSame(FMLJavaModLoadingContext.get().getModEventBus(), PalladiumCoreForge.MOD_EVENT_BUSES.get("rising_storm"));
        List<Map.Entry<ResourceLocation, PalladiumAnimation>> added = registerAnimations();
        assertEquals(before + 1, added.size());
        // Listeners fire in registration order, so the new entry sits at index before.
        Map.Entry<ResourceLocation, PalladiumAnimation> roll = added.get(before);
        assertEquals("rising_storm:roll", roll.getKey().toString());
        assertEquals(WreckingboltChestSpinAnimation.class, roll.getValue().getClass());
        assertEquals(220, roll.getValue().getPriority());
    }

    @Test
    void onADedicatedServerRegistersNoAnimation() {
        Platform.side = Dist.DEDICATED_SERVER;
        int before = registerAnimations().size();
        new RisingStormForge();

        assertEquals(before, registerAnimations().size());
    }

    @Test
    void metadataDeclaresTheModIdOfTheAnnotation() throws IOException {
        try (InputStream in = getClass().getResourceAsStream("/META-INF/mods.toml")) {
            String toml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Matched only as a whole line written exactly modId="..." with LF line endings.
            assertTrue(toml.contains("\nmodId=\"" + RisingStormForge.class.getAnnotation(Mod.class).value() + "\"\n"));
        }
    }
}
