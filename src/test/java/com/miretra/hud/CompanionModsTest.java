/*
 * Starts the client with the ParCool, Legendary Survival Overhaul and Hordes ids counting as
 * loaded, sets values through those mods' APIs, and checks what the HUD draws and what the compat
 * accessors return: live values in place of placeholders, infection percentages, temperature zones
 * and clamping, and the shield row of hearts. All tests share one player.
 */
package com.miretra.hud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alrex.parcool.api.Stamina;
import com.miretra.hud.compat.HordesInfectionAccess;
import com.miretra.hud.compat.LsoTemperatureAccess;
import com.miretra.hud.compat.LsoTemperatureAccess.Zone;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.smileycorp.hordes.infection.HordesInfection;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import sfiomn.legendarysurvivaloverhaul.api.temperature.ITemperatureCapability;
import sfiomn.legendarysurvivaloverhaul.util.CapabilityUtil;

class CompanionModsTest extends GameTest {
    @BeforeAll
    static void startGame() throws Exception {
        start("parcool", "legendarysurvivaloverhaul", "hordes");
    }

    @Test
    void drawsTheCompanionModsLiveValuesInsteadOfPlaceholders() {
        // 90 of 120 stamina is expected to be drawn as 75%.
        Stamina.get(minecraft.player).set(90, 120);
        CapabilityUtil.getThirstCapability(minecraft.player).setHydrationLevel(9);
        CapabilityUtil.getTempCapability(minecraft.player).setTemperatureLevel(33);
        minecraft.player.addEffect(new MobEffectInstance(HordesInfection.INFECTED.get(), 200, 1));

        List<String> texts = texts(minecraft.renderFrame());

        assertTrue(texts.containsAll(List.of("75%", "45%", "33°C", "25%")), texts::toString);
        // The placeholders that VitalsOverlayTest sees without these mods must be absent.
        assertTrue(Collections.disjoint(texts, List.of("60%", "38%", "22%", "17°C")), texts::toString);
    }

    @Test
    void infectionProgressesWithinAStageAndStartsAgainForANewOne() {
        MobEffect infected = HordesInfection.INFECTED.get();

        // The expected values fit 25% per amplifier level plus 25% times the part of the stage's
        // first duration that has run: amplifier 1 at 200 ticks gives 25%, then 100 ticks left
        // gives 25 + 25 × 100/200 = 37.5, shown as 38%.
        minecraft.player.addEffect(new MobEffectInstance(infected, 200, 1));
        assertEquals("25%", HordesInfectionAccess.getInfectionText(minecraft.player));
        minecraft.player.addEffect(new MobEffectInstance(infected, 100, 1));
        assertEquals("38%", HordesInfectionAccess.getInfectionText(minecraft.player));
        minecraft.player.addEffect(new MobEffectInstance(infected, 100, 2));
        assertEquals("50%", HordesInfectionAccess.getInfectionText(minecraft.player));

        // Removal reads as 0% and forgets the stage, so 50 ticks at amplifier 2 afterwards counts
        // as the start of a new stage.
        minecraft.player.removeEffect(infected);
        assertEquals("0%", HordesInfectionAccess.getInfectionText(minecraft.player));
        minecraft.player.addEffect(new MobEffectInstance(infected, 50, 2));
        assertEquals("50%", HordesInfectionAccess.getInfectionText(minecraft.player));
    }

    @Test
    void temperatureFallsIntoZonesAndFillsBetweenZeroAndForty() {
        ITemperatureCapability temperature = CapabilityUtil.getTempCapability(minecraft.player);

        // Each level is checked on its own, so the unspecified order of Map.of does not matter;
        // 9.9 and 10 put the COLD boundary at 10.
        Map.of(9.9F, Zone.FROSTBITE, 10F, Zone.COLD, 16F, Zone.NORMAL, 24F, Zone.HOT, 30F, Zone.HEAT_STROKE)
                .forEach((level, zone) -> {
                    temperature.setTemperatureLevel(level);
                    assertEquals(zone, LsoTemperatureAccess.getTemperatureZone(minecraft.player), "at " + level);
                });
        temperature.setTemperatureLevel(-5);
        // Outside the range the fill clamps: -5 gives 0 and 45 gives 1.
        assertEquals(0F, LsoTemperatureAccess.getTemperaturePercent(minecraft.player));
        temperature.setTemperatureLevel(45);
        assertEquals(1F, LsoTemperatureAccess.getTemperaturePercent(minecraft.player));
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
        // A shield of 4 adds two full hearts on a row 10 units above the health row.
        assertEquals(Map.of(311, 10L, 301, 2L), fullHeartsByRow());

        CapabilityUtil.getHealthCapability(minecraft.player).setShieldHealth(0);
        // Without a shield that row is not drawn.
        assertEquals(Map.of(311, 10L), fullHeartsByRow());
    }
}
