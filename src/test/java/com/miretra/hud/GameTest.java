package com.miretra.hud;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import org.junit.jupiter.api.io.TempDir;

/** Starts the game with the mod, as the launcher does, once for each test class. */
abstract class GameTest {
    /**
     * Static, so each test class gets one directory, shared by its tests and the game it starts.
     */
    @TempDir
    static Path gameDirectory;
    static Minecraft minecraft;

    /**
     * Each call replaces the shared client, and the given ids count as loaded mods.
     */
    static void start(String... companionModIds) throws Exception {
        minecraft = new Minecraft(gameDirectory, List.of(companionModIds));
    }

    /** Edits the client config file as a player would, then reloads it with the mod's command. */
    static void editConfig(String from, String to) throws IOException {
        Path file = gameDirectory.resolve("config/deadhorizonhud-client.toml");
        Files.writeString(file, Files.readString(file).replace(from, to));
        minecraft.player.connection.sendCommand("deadhorizonhud reload");
    }

    static List<String> texts(GuiGraphics frame) {
        return frame.texts.stream().map(GuiGraphics.Text::text).toList();
    }
}
