package com.miretra.hud;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import org.junit.jupiter.api.io.TempDir;

/** Starts the game with the mod, as the launcher does, once for each test class. */
abstract class GameTest {
    @TempDir
    static Path gameDirectory;
    static Minecraft minecraft;

    static void start(String... companionModIds) throws Exception {
        minecraft = new Minecraft(gameDirectory, List.of(companionModIds));
    }

    static List<String> texts(GuiGraphics frame) {
        return frame.texts.stream().map(GuiGraphics.Text::text).toList();
    }
}
