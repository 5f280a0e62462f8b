/*
 * Checks that while the HUD is on the GUI renders only the mod's own overlays, and that the mod
 * cancels overlays of Legendary Survival Overhaul.
 */
package com.miretra.hud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HideVanillaOverlaysTest extends GameTest {
    @BeforeAll
    static void startGame() throws Exception {
        start();
    }

    @Test
    void rendersTheModsOverlaysInsteadOfTheVanillaOnes() {
        minecraft.renderFrame();

        // The rendered ids must be exactly these four mod overlays in this order, so no vanilla
        // overlay is rendered.
        assertEquals(List.of("deadhorizonhud:vitals_overlay", "deadhorizonhud:health_bar_overlay",
                "deadhorizonhud:ticker_overlay", "deadhorizonhud:chat_overlay"),
                minecraft.gui.rendered.stream().map(ResourceLocation::toString).toList());
    }

    @Test
    void cancelsTheOverlaysOfLegendarySurvivalOverhaul() {
        NamedGuiOverlay thirst = new NamedGuiOverlay(new ResourceLocation("legendarysurvivaloverhaul", "thirst"),
                (gui, graphics, partialTick, width, height) -> {});

        // Forge's post returns true when a listener cancelled the event, even though this overlay
        // draws nothing and that mod is not loaded here.
        assertTrue(MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(thirst)));
    }
}
