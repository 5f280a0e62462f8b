/*
 * Checks the reload command and the hudEnabled and tickerEnabled switches against the client
 * config file in the temporary game directory. A Forge listener collects the chat the client
 * receives, so the reload feedback is read as the last entry. Each test puts back the file text it
 * changed, since the game starts once and later tests read the same file.
 */
package com.miretra.hud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class CommandEventsTest extends GameTest {
    private static final String TITLE = "DEAD HORIZON // SECTOR 7";
    private static final List<String> received = new ArrayList<>();

    @BeforeAll
    static void startGame() throws Exception {
        start();
        // Registering the class subscribes its static listener method to the bus.
        MinecraftForge.EVENT_BUS.register(CommandEventsTest.class);
    }

    @SubscribeEvent
    public static void onChatReceived(ClientChatReceivedEvent event) {
        received.add(event.getMessage().getString());
    }

    private static Path configFile() {
        return gameDirectory.resolve("config/deadhorizonhud-client.toml");
    }

    @Test
    void reloadsTheEditedConfigFileFromDisk() throws Exception {
        // Confirms the default value, so the text replace below really changes the file.
        assertTrue(Files.readString(configFile()).contains("tickerEnabled = true"));

        editConfig("tickerEnabled = true", "tickerEnabled = false");

        assertEquals("Dead Horizon HUD config reloaded from disk.", received.get(received.size() - 1));
        assertFalse(texts(minecraft.renderFrame()).contains(TITLE));
        editConfig("tickerEnabled = false", "tickerEnabled = true");
        assertTrue(texts(minecraft.renderFrame()).contains(TITLE));
    }

    @Test
    void keepsTheValuesInForceWhenTheFileIsNotToml() throws Exception {
        String config = Files.readString(configFile());
        // The unclosed table header makes the file invalid TOML, although it also sets
        // tickerEnabled to false.
        Files.writeString(configFile(), "[\"General HUD Settings\"]\ntickerEnabled = false\n[[broken");

        // Runs through the dispatcher directly so the command's integer result can be checked.
        int result = minecraft.commands.performPrefixedCommand(new CommandSourceStack(minecraft.player), "deadhorizonhud reload");

        assertEquals(0, result);
        assertEquals("Dead Horizon HUD config reload FAILED - check server/client log.", received.get(received.size() - 1));
        // The title still being drawn shows the earlier values stayed in force.
        assertTrue(texts(minecraft.renderFrame()).contains(TITLE));
        Files.writeString(configFile(), config);
    }

    @Test
    void turningTheHudOffBringsBackTheVanillaOverlays() throws Exception {
        editConfig("hudEnabled = true", "hudEnabled = false");

        GuiGraphics frame = minecraft.renderFrame();

        int[] pixels = frame.image.getRGB(0, 0, frame.image.getWidth(), frame.image.getHeight(), null, 0, frame.image.getWidth());
        // A new ARGB image starts with every pixel 0, so any other value means the mod drew
        // something.
        assertTrue(Arrays.stream(pixels).allMatch(pixel -> pixel == 0), "the mod drew on the screen");
        List<ResourceLocation> vanilla = Arrays.stream(VanillaGuiOverlay.values()).map(VanillaGuiOverlay::id).toList();
        // Every vanilla overlay id must be rendered once the HUD is off.
        assertTrue(minecraft.gui.rendered.containsAll(vanilla), minecraft.gui.rendered::toString);
        editConfig("hudEnabled = false", "hudEnabled = true");
    }
}
