/*
 * Drives the chat overlay in a client started once for the class: messages arrive as system chat
 * through the player's connection, each check renders a new frame and searches its drawn texts,
 * and clicks move the mouse onto a drawn line before pressing. Chat history, options and screen
 * are shared, so tests restore what they change, and the first test is ordered ahead of the rest
 * because it expects the empty-chat text before any message exists.
 */
package com.miretra.hud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.util.List;

import net.minecraft.Util;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.gui.screens.ConfirmLinkScreen;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.lwjgl.glfw.GLFW;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ChatOverlayTest extends GameTest {
    /**
     * ARGB colours expected on a line's first character, for the player's own, other players',
     * [SYSTEM] and [WARN] lines.
     */
    private static final int SELF = 0xFF4FA8FF;
    private static final int OTHER = 0xFFFF4FA8;
    private static final int SYSTEM = 0xFFB8B4A8;
    private static final int WARN = 0xFFFF3B3B;

    @BeforeAll
    static void startGame() throws Exception {
        start();
    }

    private static void receive(Component message) {
        minecraft.player.connection.handleSystemChat(message);
    }

    /** Renders a frame and finds the chat line drawn with that text. */
    private static GuiGraphics.Text line(String text) {
        // Renders on every call, so calling it alone already asserts that the line is drawn.
        return minecraft.renderFrame().texts.stream().filter(drawn -> drawn.text().equals(text)).findFirst()
                .orElseThrow(() -> new AssertionError("not drawn: " + text));
    }

    private static List<String> chatLines() {
        // Keeps the texts at x 8, taken here as the chat column, minus the channel header.
        return minecraft.renderFrame().texts.stream()
                .filter(drawn -> drawn.x() == 8 && !drawn.text().equals("// COMMITTEE CHANNEL"))
                .map(GuiGraphics.Text::text).toList();
    }

    private static void pressLeftButtonAt(double x, double y) {
        minecraft.mouseHandler.onMove(x, y);
        minecraft.mouseHandler.onPress(GLFW.GLFW_MOUSE_BUTTON_LEFT, GLFW.GLFW_PRESS);
    }

    private static void click(ClickEvent.Action action, String value) {
        receive(Component.literal(value).withStyle(Style.EMPTY.withClickEvent(new ClickEvent(action, value))));
        GuiGraphics.Text drawn = line(value);
        // Converts GUI units to window pixels with the stub window's scale of 3, one unit inside
        // the line's top left: a line at (8, 300) is pressed at (27, 903).
        pressLeftButtonAt((drawn.x() + 1) * 3, (drawn.y() + 1) * 3);
    }

    @Test
    @Order(1)
    void showsWhatThePlayerSaysUnderTheirOwnName() {
        line("no recent transmissions");

        // The sent text comes back under the stub player's name, Dev.
        minecraft.player.connection.sendChat("hello");

        assertEquals(SELF, line("Dev: hello").colors()[0]);
    }

    @Test
    void colorsTheTagsOfMessagesUnlessFormattingIsOff() throws Exception {
        receive(Component.literal("<Alex> hi"));
        receive(Component.literal("[WARN]: low ammo"));
        receive(Component.literal("[SYSTEM]: restart"));

        // A <name> prefix in plain system text is redrawn as "name: text".
        assertEquals(OTHER, line("Alex: hi").colors()[0]);
        assertEquals(WARN, line("[WARN]: low ammo").colors()[0]);
        assertEquals(SYSTEM, line("[SYSTEM]: restart").colors()[0]);

        editConfig("chatFormatEnabled = true", "chatFormatEnabled = false");
        receive(Component.literal("<Alex> raw"));
        line("<Alex> raw");
        editConfig("chatFormatEnabled = false", "chatFormatEnabled = true");
    }

    @Test
    void clickingAMessageDoesWhatItsClickEventSays() {
        minecraft.setScreen(new ChatScreen(""));
        click(ClickEvent.Action.RUN_COMMAND, "/deadhorizonhud");
        // The bare command has no executor, so the dispatcher's error comes back as chat, and one
        // of its wrapped lines is the input without the slash.
        line("deadhorizonhud<--[HERE]");

        click(ClickEvent.Action.SUGGEST_COMMAND, "/tp ");
        assertEquals("/tp ", assertInstanceOf(ChatScreen.class, minecraft.screen).initial);

        click(ClickEvent.Action.OPEN_URL, "https://example.org");
        assertInstanceOf(ConfirmLinkScreen.class, minecraft.screen).confirm(true);
        assertTrue(Util.getPlatform().opened.contains(URI.create("https://example.org")));
        assertNull(minecraft.screen);

        minecraft.setScreen(new ChatScreen(""));
        click(ClickEvent.Action.OPEN_URL, "file:///tmp/notes.txt");
        // A file URL, or any link while chatLinks is off, leaves the chat screen in place.
        assertInstanceOf(ChatScreen.class, minecraft.screen);
        minecraft.options.chatLinks().set(false);
        click(ClickEvent.Action.OPEN_URL, "https://example.net");
        assertInstanceOf(ChatScreen.class, minecraft.screen);
        minecraft.options.chatLinks().set(true);

        click(ClickEvent.Action.COPY_TO_CLIPBOARD, "secret");
        assertEquals("secret", minecraft.keyboardHandler.getClipboard());

        receive(Component.literal("copy me").withStyle(Style.EMPTY.withClickEvent(
                new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, "copied"))));
        line("copy me");
        // Pressing far from the chat text runs no copy action, so the clipboard keeps "secret".
        pressLeftButtonAt(1900, 1000);
        assertEquals("secret", minecraft.keyboardHandler.getClipboard());

        minecraft.setScreen(null);
        // With no screen open the click is ignored.
        click(ClickEvent.Action.COPY_TO_CLIPBOARD, "chat closed");
        assertEquals("secret", minecraft.keyboardHandler.getClipboard());
    }

    @Test
    void scrollingUpShowsOlderLinesAndStopsAtTheOldest() {
        minecraft.setScreen(new ChatScreen(""));
        for (int i = 0; i < 20; i++) receive(Component.literal("line " + i));
        List<String> newest = chatLines();

        minecraft.mouseHandler.onScroll(1);
        // Lines run top to bottom, so one notch up puts an older line on top and moves each shown
        // line down one place.
        assertEquals(newest.subList(0, 14), chatLines().subList(1, 15));

        for (int i = 0; i < 100; i++) minecraft.mouseHandler.onScroll(1);
        List<String> oldest = chatLines();
        // A hundred notches overshoot twenty lines; one notch back must shift by exactly one,
        // which holds only if the scroll stopped at the oldest.
        minecraft.mouseHandler.onScroll(-1);
        assertEquals(oldest.subList(1, 15), chatLines().subList(0, 14));
        minecraft.setScreen(null);
    }
}
