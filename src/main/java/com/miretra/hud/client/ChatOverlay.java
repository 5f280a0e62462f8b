/*
 * Replaces the chat panel with a beveled HUD box that shows recent chat, lets the player scroll it
 * while the chat screen is open, and makes clickable text in it work. Incoming messages go into a
 * static capped deque; each frame render restyles and wraps them, picks a window of lines by
 * scroll offset, draws them, and records where each line was drawn along with the line height and
 * wrap width. The click handler and the hover tooltip both look up styles through those recorded
 * positions, so they act on whatever the most recent frame drew.
 */
package com.miretra.hud.client;

import com.miretra.hud.VitalsConfig;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.gui.screens.ConfirmLinkScreen;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

/**
 * Listens on the Forge game bus, client side only, so the static handlers below receive chat,
 * scroll and mouse events; the instance itself is drawn as a GUI overlay.
 */
@Mod.EventBusSubscriber(modid = "deadhorizonhud", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ChatOverlay implements IGuiOverlay {

    private static final ResourceLocation FONT_EYEBROW = new ResourceLocation("minecraft", "oswald_bold");
    private static final ResourceLocation FONT_BODY = new ResourceLocation("minecraft", "oswald");

    /**
     * Colors are ARGB; the background has partial alpha so the world shows through, while the
     * others are opaque.
     */
    private static final int BG_COLOR = 0xB8090909;
    private static final int BORDER_COLOR = 0xFF4A4A45;
    private static final int BORDER_DIM = 0xFF232320;
    private static final int COLOR_EYEBROW = 0xFFB8B4A8;
    private static final int COLOR_TEXT = 0xFFC7C4BB;
    /**
     * Tag colors chosen in styleTags: pink for other speakers, self for the local player's name,
     * sys for tags containing SYSTEM, warn for tags containing WARN.
     */
    private static final int COLOR_TAG_PINK = 0xFFFF4FA8;
    private static final int COLOR_TAG_SELF = 0xFF4FA8FF;
    private static final int COLOR_TAG_SYS = 0xFFB8B4A8;
    private static final int COLOR_TAG_WARN = 0xFFFF3B3B;
    private static final int COLOR_INPUT = 0xFF66645D;

    /**
     * Once the deque holds more than this many messages, captureExternalMessage drops the oldest.
     */
    private static final int MAX_MESSAGES = 100;
    /**
     * Messages older than one minute are hidden from the passive HUD but still shown while the
     * chat screen is open.
     */
    private static final long MESSAGE_LIFETIME_MS = 60 * 1000L;
    /**
     * URL schemes accepted for OPEN_URL clicks, compared after lowercasing, so HTTPS also passes.
     */
    private static final Set<String> ALLOWED_PROTOCOLS = Set.of("http", "https");
    private record TimedMessage(Component component, long timestampMs) {}
    private record ClickableLine(FormattedCharSequence sequence, int x, int y) {}
    /**
     * Ordered oldest first, with new messages added at the tail.
     */
    private static final Deque<TimedMessage> RECENT_MESSAGES = new ArrayDeque<>();
    /**
     * Lines scrolled back from the newest, where 0 shows the bottom of the log; onMouseScroll
     * keeps it non-negative and render caps it.
     */
    private static int scrollOffset = 0;
    /**
     * Rebuilt every frame by render and cleared whenever no panel is drawn, so clicks and hover
     * then find nothing.
     */
    private static final List<ClickableLine> RENDERED_LINES = new ArrayList<>();
    /**
     * Sizes from the last frame, read by findStyleAt to build each line's hit box.
     */
    private static int lastLineHeight = 0;
    private static int lastWrapWidth = 0;

    public static void captureExternalMessage(Component message) {
        RECENT_MESSAGES.addLast(new TimedMessage(message, System.currentTimeMillis()));
        while (RECENT_MESSAGES.size() > MAX_MESSAGES) RECENT_MESSAGES.removeFirst();
        // A new message snaps the view back to the newest lines.
        scrollOffset = 0;
    }

    @SubscribeEvent
    public static void onChatReceived(ClientChatReceivedEvent event) {
        // The event is left uncancelled, so normal chat handling still proceeds.
        captureExternalMessage(event.getMessage());
    }

    @SubscribeEvent
    public static void onMouseScroll(ScreenEvent.MouseScrolled.Pre event) {
        if (event.getScreen() instanceof ChatScreen) {
            double delta = event.getScrollDelta();
            if (delta != 0.0) {
                // Wheel up (positive delta) moves one line back into older messages and wheel down
                // one line forward, never below 0; the upper limit is applied in render once the
                // line count is known.
                scrollOffset = Math.max(0, scrollOffset + (delta > 0.0 ? 1 : -1));
                // Cancelled so the chat screen does not also scroll its own list.
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public static void onMouseClick(InputEvent.MouseButton.Pre event) {
        if (event.getButton() != GLFW.GLFW_MOUSE_BUTTON_LEFT || event.getAction() != GLFW.GLFW_PRESS) return;
        // Empty when the last frame drew nothing, for example when the overlay was disabled or the
        // GUI hidden.
        if (RENDERED_LINES.isEmpty()) return;
        if (!VitalsConfig.HUD_ENABLED.get() || !VitalsConfig.CHAT_ENABLED.get()) return;

        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || !(mc.screen instanceof ChatScreen)) return;
        // Converts window pixels to GUI-scaled units, the same space as RENDERED_LINES: x 960 on a
        // 1920-wide window with a 640-wide scaled GUI gives 320.
        double mouseX = mc.mouseHandler.xpos() * mc.getWindow().getGuiScaledWidth() / mc.getWindow().getScreenWidth();
        double mouseY = mc.mouseHandler.ypos() * mc.getWindow().getGuiScaledHeight() / mc.getWindow().getScreenHeight();
        Style style = findStyleAt(mc.font, mouseX, mouseY);
        // The mouse event is cancelled only when an action was carried out, so clicks on plain
        // text still reach the chat screen.
        if (style != null && handleComponentClicked(style)) {
            event.setCanceled(true);
        }
    }

    /**
     * Returns the style under the point, or null when the point is on no drawn line or left or
     * right of the wrap area.
     */
    private static Style findStyleAt(Font font, double mouseX, double mouseY) {
        for (ClickableLine entry : RENDERED_LINES) {
            if (mouseY >= entry.y() && mouseY < entry.y() + lastLineHeight) {
                int relativeX = (int) Math.round(mouseX) - entry.x();
                // Lines do not overlap, so a miss here ends the search.
                if (relativeX < 0 || relativeX > lastWrapWidth) return null;
                return font.getSplitter().componentStyleAtWidth(entry.sequence(), relativeX);
            }
        }
        return null;
    }

    /**
     * Performs a style's click action and returns true if it was handled, which decides whether
     * the mouse event is cancelled.
     */
    private static boolean handleComponentClicked(Style style) {
        ClickEvent clickEvent = style.getClickEvent();
        if (clickEvent == null) return false;

        Minecraft mc = Minecraft.getInstance();
        switch (clickEvent.getAction()) {
            case OPEN_URL -> {
                // Respects the player's chat-links option; with links off, the click is not
                // consumed.
                if (!mc.options.chatLinks().get()) return false;
                try {
                    URI uri = new URI(clickEvent.getValue());
                    String scheme = uri.getScheme();
                    if (scheme == null || !ALLOWED_PROTOCOLS.contains(scheme.toLowerCase(Locale.ROOT))) return false;
                    // The link opens only after confirmation; either answer closes the
                    // confirmation screen.
                    mc.setScreen(new ConfirmLinkScreen(confirmed -> {
                        if (confirmed) Util.getPlatform().openUri(uri);
                        mc.setScreen(null);
                    }, clickEvent.getValue(), true));
                    return true;
                } catch (URISyntaxException e) {
                    // Values that do not parse as a URI are ignored.
                    return false;
                }
            }
            case OPEN_FILE -> {
                try {
                    File file = new File(clickEvent.getValue());
                    Util.getPlatform().openFile(file);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
            case SUGGEST_COMMAND -> {
                // Reopens chat with the value prefilled as input text.
                mc.setScreen(new ChatScreen(clickEvent.getValue()));
                return true;
            }
            case RUN_COMMAND -> {
                if (mc.player != null) {
                    String command = clickEvent.getValue();
                    // A leading slash marks a command, which is sent without the slash; anything
                    // else is sent as chat. The click counts as handled even when there is no
                    // player.
                    if (command.startsWith("/")) mc.player.connection.sendCommand(command.substring(1));
                    else mc.player.connection.sendChat(command);
                }
                return true;
            }
            case COPY_TO_CLIPBOARD -> { mc.keyboardHandler.setClipboard(clickEvent.getValue()); return true; }
        }
        return false;
    }

    @Override
    public void render(ForgeGui gui, GuiGraphics guiGraphics, float partialTick, int screenWidth, int screenHeight) {
        // Clearing the hit list keeps clicks from acting on lines drawn before the overlay was
        // switched off.
        if (!VitalsConfig.HUD_ENABLED.get() || !VitalsConfig.CHAT_ENABLED.get()) {
            RENDERED_LINES.clear();
            return;
        }
        Minecraft minecraft = gui.getMinecraft();
        if (minecraft.player == null || minecraft.options.hideGui) {
            RENDERED_LINES.clear();
            return;
        }

        boolean typing = minecraft.screen instanceof ChatScreen;
        // The scale factor keeps sizes constant in window pixels: it is 1 at GUI scale 3 and 1.5
        // at scale 2, so the 180-unit panel becomes 270 units, still 540 pixels.
        double guiScale = minecraft.getWindow().getGuiScale();
        float scaleFactor = (float) (HudPanel.REFERENCE_GUI_SCALE / guiScale);
        Font font = minecraft.font;

        int panelWidth = HudPanel.su(180, scaleFactor);
        int padX = HudPanel.su(6, scaleFactor);
        int padY = HudPanel.su(5, scaleFactor);
        int lineHeight = HudPanel.su(9, scaleFactor);
        int eyebrowHeight = HudPanel.su(8, scaleFactor);
        int eyebrowGap = HudPanel.su(4, scaleFactor);
        int bevel = HudPanel.su(10, scaleFactor);
        int inputHeight = HudPanel.su(11, scaleFactor);
        int inputGap = HudPanel.su(4, scaleFactor);

        long now = System.currentTimeMillis();
        int wrapWidth = panelWidth - padX * 2;

        List<FormattedCharSequence> allLines = new ArrayList<>();
        List<TimedMessage> messageList = new ArrayList<>(RECENT_MESSAGES);
        // Walks from newest to oldest, inserting each message's wrapped lines at the front
        // starting with its last line, so allLines ends up oldest first with each message's lines
        // in order.
        for (int i = messageList.size() - 1; i >= 0; i--) {
            TimedMessage msg = messageList.get(i);
            // While typing, every stored message is shown; otherwise only messages at most one
            // minute old.
            if (typing || now - msg.timestampMs() <= MESSAGE_LIFETIME_MS) {
                List<FormattedCharSequence> split = styleTags(msg.component(), font, wrapWidth);
                for (int j = split.size() - 1; j >= 0; j--) allLines.add(0, split.get(j));
            }
        }
        // When nothing qualifies, a grey placeholder line keeps the panel from shrinking to just
        // the header.
        if (allLines.isEmpty()) {
            Component placeholder = Component.literal("no recent transmissions")
                .withStyle(Style.EMPTY.withFont(FONT_BODY).withColor(COLOR_INPUT));
            allLines.addAll(font.split(placeholder, wrapWidth));
        }

        int maxVisibleLines = typing ? 15 : 8;
        // Caps the offset so the window cannot pass the oldest line; 20 lines with 8 visible
        // allows at most 12.
        scrollOffset = Math.min(scrollOffset, Math.max(0, allLines.size() - maxVisibleLines));
        int startIndex = Math.max(0, allLines.size() - maxVisibleLines - scrollOffset);
        int endIndex = Math.min(allLines.size(), startIndex + maxVisibleLines);
        List<FormattedCharSequence> visibleLines = allLines.subList(startIndex, endIndex);

        int messagesHeight = visibleLines.size() * lineHeight;
        // Space for the input box is added only when the chat screen is closed.
        int panelHeight = padY * 2 + eyebrowHeight + eyebrowGap + messagesHeight
            + (typing ? 0 : inputGap + inputHeight);

        // Config offsets are in reference units and are scaled like the other sizes.
        int panelX = HudPanel.su(VitalsConfig.CHAT_X_OFFSET.get(), scaleFactor);
        int panelY = HudPanel.su(VitalsConfig.CHAT_Y_OFFSET.get(), scaleFactor);

        HudPanel.drawBeveledBox(guiGraphics, panelX, panelY, panelWidth, panelHeight,
            bevel, bevel, BG_COLOR, BORDER_COLOR);

        // Eyebrow header
        Component eyebrow = Component.literal("// COMMITTEE CHANNEL")
            .withStyle(Style.EMPTY.withFont(FONT_EYEBROW));
        int textX = panelX + padX;
        int cursorY = panelY + padY;
        guiGraphics.drawString(font, eyebrow, textX, cursorY, COLOR_EYEBROW, false);
        cursorY += eyebrowHeight + eyebrowGap;

        // Chat messages
        RENDERED_LINES.clear();
        // Each drawn line is recorded with its position so the next click or hover can map the
        // mouse onto it.
        for (FormattedCharSequence line : visibleLines) {
            guiGraphics.drawString(font, line, textX, cursorY, COLOR_TEXT, false);
            RENDERED_LINES.add(new ClickableLine(line, textX, cursorY));
            cursorY += lineHeight;
        }
        lastLineHeight = lineHeight;
        lastWrapWidth = wrapWidth;

        if (!typing) {
            cursorY += inputGap;
            HudPanel.drawBeveledBox(guiGraphics, textX, cursorY,
                panelWidth - padX * 2, inputHeight, 0, 0, 0x00000000, BORDER_DIM);
            Component placeholder = Component.literal("type a message...")
                .withStyle(Style.EMPTY.withFont(FONT_BODY).withColor(COLOR_INPUT));
            guiGraphics.drawString(font, placeholder, textX + HudPanel.su(4, scaleFactor),
                cursorY + HudPanel.su(2, scaleFactor), COLOR_INPUT, false);
        }

        // Uses the same window-to-GUI conversion as onMouseClick, so hover and click test the same
        // point.
        double mouseX = minecraft.mouseHandler.xpos() * minecraft.getWindow().getGuiScaledWidth() / minecraft.getWindow().getScreenWidth();
        double mouseY = minecraft.mouseHandler.ypos() * minecraft.getWindow().getGuiScaledHeight() / minecraft.getWindow().getScreenHeight();
        Style hoveredStyle = findStyleAt(font, mouseX, mouseY);
        if (hoveredStyle != null) {
            guiGraphics.renderComponentHoverEffect(font, hoveredStyle, (int) mouseX, (int) mouseY);
        }
    }

    /**
     * Depth-first search of the component and its siblings for any click event.
     */
    private static boolean hasClickableEvent(Component component) {
        if (component.getStyle().getClickEvent() != null) return true;
        for (Component sibling : component.getSiblings()) {
            if (hasClickableEvent(sibling)) return true;
        }
        return false;
    }

    private static List<FormattedCharSequence> styleTags(Component original, Font font, int wrapWidth) {
        if (!VitalsConfig.CHAT_FORMAT_ENABLED.get()) return font.split(original, wrapWidth);
        // Components with click actions keep their structure, with only the root font changed,
        // because the plain-text rebuild below would drop their click events.
        if (hasClickableEvent(original)) {
            Component safeComponent = original.copy().setStyle(original.getStyle().withFont(FONT_BODY));
            return font.split(safeComponent, wrapWidth);
        }
        // Flattened text, so any styling in the original message is lost from here on.
        String plain = original.getString();
        Style base = Style.EMPTY.withFont(FONT_BODY).withColor(COLOR_TEXT);
        Minecraft mc = Minecraft.getInstance();
        String selfName = mc.player != null ? mc.player.getName().getString() : "";

        // Handles the angle-bracket form: "<abc> hi" gives end 4, name "abc" and rest " hi", drawn
        // as a colored "abc:" followed by " hi".
        if (plain.startsWith("<") && plain.contains("> ")) {
            int end = plain.indexOf("> ");
            String name = plain.substring(1, end);
            String rest = plain.substring(end + 1);
            int color = name.equals(selfName) ? COLOR_TAG_SELF : COLOR_TAG_PINK;
            Component styledComponent = Component.literal(name + ":").withStyle(base.withColor(color))
                .append(Component.literal(rest).withStyle(base));
            return font.split(styledComponent, wrapWidth);
        }
        // Handles the bracket-tag form: "[WARN]: x" gives end 5, tag "[WARN]:" with brackets and
        // colon kept, content "WARN" and rest " x".
        if (plain.startsWith("[") && plain.contains("]:")) {
            int end = plain.indexOf("]:");
            String tag = plain.substring(0, end + 2);
            String content = plain.substring(1, end);
            String rest = plain.substring(end + 2);
            String upperTag = tag.toUpperCase(Locale.ROOT);
            int tagColor;
            // WARN takes priority over SYSTEM, and both over a self-name match; the test is a
            // substring check on the uppercased tag.
            if (upperTag.contains("WARN")) tagColor = COLOR_TAG_WARN;
            else if (upperTag.contains("SYSTEM")) tagColor = COLOR_TAG_SYS;
            else if (content.equals(selfName)) tagColor = COLOR_TAG_SELF;
            else tagColor = COLOR_TAG_PINK;
            Component styledComponent = Component.literal(tag).withStyle(base.withColor(tagColor))
                .append(Component.literal(rest).withStyle(base));
            return font.split(styledComponent, wrapWidth);
        }
        // Any other message keeps its text but gets the body style on its root component.
        return font.split(original.copy().setStyle(base), wrapWidth);
    }
}
