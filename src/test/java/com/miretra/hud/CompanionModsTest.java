package com.miretra.hud;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.client.gui.GuiGraphics;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import sfiomn.legendarysurvivaloverhaul.util.CapabilityUtil;

class CompanionModsTest extends GameTest {
    @BeforeAll
    static void startGame() throws Exception {
        start("parcool", "legendarysurvivaloverhaul", "hordes");
    }

    /** The number of full hearts drawn on each row, by the row's y. */
    private static Map<Integer, Long> fullHeartsByRow() {
        return minecraft.renderFrame().blits.stream()
                .filter(blit -> blit.texture().getPath().equals("textures/gui/heart_full.png"))
                .collect(Collectors.groupingBy(GuiGraphics.Blit::y, Collectors.counting()));
    }

    @Test
    void drawsTheShieldAsARowOfHeartsAboveTheHealth() {
        minecraft.player.setHealth(20);

        CapabilityUtil.getHealthCapability(minecraft.player).setShieldHealth(4);
        assertEquals(Map.of(311, 10L, 301, 2L), fullHeartsByRow());

        CapabilityUtil.getHealthCapability(minecraft.player).setShieldHealth(0);
        assertEquals(Map.of(311, 10L), fullHeartsByRow());
    }
}
