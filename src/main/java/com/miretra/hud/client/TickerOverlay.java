package com.miretra.hud.client;

import com.miretra.hud.VitalsConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

/**
 * Dead-frequency ticker — top-center beveled section-title display, drawn
 * in the same beveled-panel style as the vitals HUD from
 * {@link VitalsOverlay}.
 *
 * <p>Two text lines inside a single beveled rectangle (chamfered corners,
 * outlined border, translucent dark fill):</p>
 * <ul>
 *   <li><b>Row 1:</b> sector name — bold pink Oswald</li>
 *   <li><b>Row 2:</b> {@code DAY N · HH:MM · QUARANTINE BREACH DETECTED}
 *       — muted-steel gray Oswald</li>
 * </ul>
 *
 * <p>Horizontal offset comes from {@code TICKER_X_OFFSET}, vertical
 * position from {@code CHAT_Y_OFFSET}.</p>
 */
public class TickerOverlay implements IGuiOverlay {

    /** Bold-Oswald font for the sector-name row (row 1). */
    private static final ResourceLocation FONT_TITLE =
            new ResourceLocation("minecraft", "oswald_bold");

    /** Oswald font for the day/time/status row (row 2). */
    private static final ResourceLocation FONT_SUB =
            new ResourceLocation("minecraft", "oswald");

    // ── Palette ──────────────────────────────────────────────────
    /** Row 1 (sector name) — bold pink. */
    private static final int COLOR_TITLE   = 0xFFFF4FA8;
    /**
     * Row 2 (day/time/status) — same muted-steel gray as
     * {@link VitalsOverlay#TEXT_DIM}, so the ticker and inline vitals
     * texts read as the same dashboard family.
     */
    private static final int COLOR_SUB     = 0xFF66645D;

    /** Outer panel fill. */
    private static final int BG_COLOR      = 0xB8090909;

    /** Outer panel border. */
    private static final int BORDER_COLOR  = 0xFF4A4A45;

    /** Static sector title (row 1). Edit this to rename. */
    private static final String SECTOR_NAME = "DEAD HORIZON // SECTOR 7";

    /** Hardcoded status line appended to row 2. */
    private static final String STATUS_LINE = "QUARANTINE BREACH DETECTED";

    /**
     * Draws nothing unless both config flags are on, a player exists and the GUI is not hidden;
     * otherwise it draws the two-row panel each frame.
     */
    @Override
    public void render(ForgeGui gui, GuiGraphics gfx, float partialTick, int screenWidth, int screenHeight) {
        // Requires both the HUD and the ticker to be enabled.
        if (!VitalsConfig.HUD_ENABLED.get() ||
            !VitalsConfig.TICKER_ENABLED.get()) return;

        Minecraft mc = gui.getMinecraft();

        LocalPlayer player = mc.player;
        if (player == null) return;
        if (mc.options.hideGui) return;

        // Keep on-screen size constant relative to a reference GUI scale of 3.
        double guiScale = mc.getWindow().getGuiScale();
        // Every pixel length below is passed through this factor. At GUI scale 2 with the
        // reference of 3, the factor is 1.5, so a 22 px pad becomes 33 px.
        float scaleFactor = (float) (HudPanel.REFERENCE_GUI_SCALE / guiScale);

        Font font = mc.font;

        // ── Time / day computation (Minecraft 24000-tick day cycle) ─
        long dayTime  = player.level().getDayTime() % 24000L;
        // getDayTime keeps counting past one day, so dividing gives whole days elapsed. The +1
        // makes the first day read DAY 1; for example, 30000 ticks is DAY 2.
        long dayCount = player.level().getDayTime() / 24000L + 1L;
        // Tick 0 is 06:00. Each in-world hour = 1000 ticks.
        int  hours    = (int) ((dayTime / 1000L + 6L) % 24L);
        // Each in-world minute is 1000/60 ticks, truncated. For example, dayTime 13500 gives hour
        // (13 + 6) % 24 = 19 and minute 500 * 60 / 1000 = 30, so 19:30.
        int  minutes  = (int) ((dayTime % 1000L) * 60L / 1000L);

        String timeText  = String.format("%02d:%02d", hours, minutes);
        String subText   = "DAY " + dayCount + "  ·  " + timeText + "  ·  " + STATUS_LINE;

        // Two separately styled components — one font per row; the
        // row color is applied when drawing.
        Component titleComp = Component.literal(SECTOR_NAME)
                .withStyle(Style.EMPTY.withFont(FONT_TITLE));
        Component subComp   = Component.literal(subText)
                .withStyle(Style.EMPTY.withFont(FONT_SUB));

        int titleWidth = font.width(titleComp);
        int subWidth   = font.width(subComp);
        // The panel is sized to the wider row, and each row is then centered inside it.
        int contentWidth = Math.max(titleWidth, subWidth);

        // ── Panel sizing ────────────────────────────────────────
        // Fixed reference-scale paddings, scaled with the GUI.
        int padX      = HudPanel.su(22, scaleFactor);
        int padTop    = HudPanel.su(6, scaleFactor);
        int padBottom = HudPanel.su(6, scaleFactor);
        int lineGap   = HudPanel.su(3, scaleFactor);
        int lineH     = HudPanel.su(9, scaleFactor);
        int chamfer   = HudPanel.su(10, scaleFactor);

        int panelWidth  = contentWidth + padX * 2;
        // Row height is a fixed scaled 9 px rather than measured from either font, so a taller
        // font would spill past padBottom.
        int panelHeight = padTop + lineH + lineGap + lineH + padBottom;

        // The panel is centered on screen first, then shifted by the scaled config offset; a
        // negative offset moves it left.
        int panelX = (screenWidth - panelWidth) / 2 + HudPanel.su(VitalsConfig.TICKER_X_OFFSET.get(), scaleFactor);
        // The Y offset is measured from the top of the screen, not from the chat area.
        int panelY = HudPanel.su(VitalsConfig.CHAT_Y_OFFSET.get(), scaleFactor);

        // ── Panel ───────────────────────────────────────────────
        HudPanel.drawBeveledBox(gfx, panelX, panelY, panelWidth, panelHeight,
                chamfer, chamfer, BG_COLOR, BORDER_COLOR);

        // ── Text ────────────────────────────────────────────────
        // Title row, then a gap, then the sub row; each row is
        // horizontally centered within the panel.
        int titleX = panelX + (panelWidth - titleWidth) / 2;
        int titleY = panelY + padTop;
        gfx.drawString(font, titleComp, titleX, titleY, COLOR_TITLE, false);

        int subX = panelX + (panelWidth - subWidth) / 2;
        // The second row starts one line height plus the gap below the title.
        int subY = titleY + lineH + lineGap;
        gfx.drawString(font, subComp, subX, subY, COLOR_SUB, false);
    }
}
