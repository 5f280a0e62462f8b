/*
 * Checks the vitals with no companion mod loaded, where the HUD shows placeholder values in place
 * of their readings.
 */
package com.miretra.hud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class VitalsOverlayTest extends GameTest {
    @BeforeAll
    static void startGame() throws Exception {
        start();
    }

    @Test
    void drawsThePlayersVitalsAndPlaceholdersForTheMissingCompanionMods() {
        minecraft.player.setHealth(7);
        minecraft.player.getFoodData().setFoodLevel(10);
        minecraft.player.setAirSupply(150);

        List<String> texts = texts(minecraft.renderFrame());

        assertTrue(texts.containsAll(List.of("7.0", "60%", "38%", "22%", "17°C")), texts::toString);
        // Food 10 of 20 and air 150 of 300 both read 50%, so that text appears twice.
        assertEquals(2, Collections.frequency(texts, "50%"), texts::toString);
    }
}
