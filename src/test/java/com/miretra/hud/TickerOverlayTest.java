/*
 * Checks the ticker's title and its day, time and status line for a set world time.
 */
package com.miretra.hud;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TickerOverlayTest extends GameTest {
    @BeforeAll
    static void startGame() throws Exception {
        start();
    }

    @Test
    void showsTheSectorWithTheWorldsDayAndTime() {
        // 25500 ticks is day 2 plus 1500 ticks; at 1000 ticks an hour counted from 06:00 that
        // reads 07:30.
        minecraft.player.level().setDayTime(25500);

        List<String> texts = texts(minecraft.renderFrame());

        assertTrue(texts.containsAll(List.of("DEAD HORIZON // SECTOR 7",
                "DAY 2  ·  07:30  ·  QUARANTINE BREACH DETECTED")), texts::toString);
    }
}
