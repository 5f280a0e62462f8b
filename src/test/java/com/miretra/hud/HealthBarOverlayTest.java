/*
 * Checks the health row with no companion mod loaded: health 7 is drawn as ten heart backgrounds
 * with three full hearts and one half, since 7 = 3 × 2 + 1, and the shield set through the
 * Legendary Survival Overhaul capability adds no row.
 */
package com.miretra.hud;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.client.gui.GuiGraphics;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import sfiomn.legendarysurvivaloverhaul.util.CapabilityUtil;

class HealthBarOverlayTest extends GameTest {
    @BeforeAll
    static void startGame() throws Exception {
        start();
    }

    @Test
    void drawsOneRowOfHeartsForTheHealthAndNoShieldWithoutLso() {
        minecraft.player.setHealth(7);
        CapabilityUtil.getHealthCapability(minecraft.player).setShieldHealth(4);

        List<GuiGraphics.Blit> hearts = minecraft.renderFrame().blits.stream()
                .filter(blit -> blit.texture().getPath().startsWith("textures/gui/heart_")).toList();

        assertEquals(Map.of("textures/gui/heart_background.png", 10L, "textures/gui/heart_full.png", 3L,
                "textures/gui/heart_half.png", 1L),
                hearts.stream().collect(Collectors.groupingBy(blit -> blit.texture().getPath(), Collectors.counting())));
        // One distinct y means all hearts, backgrounds included, sit on a single row.
        assertEquals(1, hearts.stream().map(GuiGraphics.Blit::y).distinct().count());
    }
}
