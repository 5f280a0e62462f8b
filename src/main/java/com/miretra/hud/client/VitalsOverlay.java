package com.miretra.hud.client;

import com.miretra.hud.VitalsConfig;
import com.miretra.hud.compat.HordesCompat;
import com.miretra.hud.compat.HordesInfectionAccess;
import com.miretra.hud.compat.LsoCompat;
import com.miretra.hud.compat.LsoTemperatureAccess;
import com.miretra.hud.compat.LsoThirstAccess;
import com.miretra.hud.compat.ParCoolCompat;
import com.miretra.hud.compat.ParCoolStaminaAccess;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

/**
 * Renders the Dead Horizon vitals & resources dashboard.
 *
 * Bars are drawn as a column starting at the configured offset from the bottom
 * of the screen, one row per {@code BAR_STEP}: health, stamina, hunger, thirst,
 * oxygen, radiation and temperature. Each bar is a flat two-tone gradient
 * rectangle (start color on left → end color on right), optionally inside a
 * tinted outer panel.
 */
public class VitalsOverlay implements IGuiOverlay {

    /** GUI scale at which the HUD geometry is authored 1:1. */
    private static final double REFERENCE_GUI_SCALE = 3.0;

    /**
     * Scales a length given at the reference GUI scale to the current GUI
     * scale. Colors stay raw.
     */
    private static int su(int value, float scaleFactor) {
        // Rounds to the nearest pixel. For example, 10 * 0.75 = 7.5 becomes 8, and 22 * 1.5 = 33.
        return Math.round(value * scaleFactor);
    }

    // ── Textures / fonts ─────────────────────────────────────────
    private static final ResourceLocation BAR_BACKGROUND =
            new ResourceLocation("deadhorizonhud", "textures/gui/arkaplan.png");

    private static final ResourceLocation ICON_HEALTH  =
            new ResourceLocation("deadhorizonhud", "textures/gui/icons/heart.png");
    private static final ResourceLocation ICON_STAMINA =
            new ResourceLocation("deadhorizonhud", "textures/gui/icons/stamina.png");
    private static final ResourceLocation ICON_HUNGER  =
            new ResourceLocation("deadhorizonhud", "textures/gui/icons/hunger.png");
    private static final ResourceLocation ICON_THIRST  =
            new ResourceLocation("deadhorizonhud", "textures/gui/icons/water.png");
    private static final ResourceLocation ICON_OXYGEN  =
            new ResourceLocation("deadhorizonhud", "textures/gui/icons/oxy.png");
    private static final ResourceLocation ICON_RAD     =
            new ResourceLocation("deadhorizonhud", "textures/gui/icons/radiation.png");
    private static final ResourceLocation ICON_TEMP    =
            new ResourceLocation("deadhorizonhud", "textures/gui/icons/thermo.png");

    // ── Colors ───────────────────────────────────────────────────
    private static final int TEXT_DIM    = 0xFF66645D;
    private static final int BG_COLOR    = 0x8C000000;

    private static final int HEALTH_START   = 0xFF7A0D2C;
    private static final int HEALTH_END     = 0xFFFF4F6D;

    private static final int STAMINA_START  = 0xFF7A6A0D;
    private static final int STAMINA_END    = 0xFFFFE14F;

    private static final int HUNGER_START   = 0xFF7A4A0D;
    private static final int HUNGER_END     = 0xFFFFAB4F;

    private static final int THIRST_START   = 0xFF0D5C7A;
    private static final int THIRST_END     = 0xFF49D1FF;

    private static final int OXYGEN_START   = 0xFF0D3A7A;
    private static final int OXYGEN_END     = 0xFF4F9BFF;

    private static final int RAD_START      = 0xFF3A7A0D;
    private static final int RAD_END        = 0xFF8DFF5C;

    // Temperature — color matches the current thermal zone so the bar
    // visually flags danger before the player reads the numeric.
    private static final int TEMP_FROSTBITE_START = 0xFF0D3A5C;
    private static final int TEMP_FROSTBITE_END   = 0xFFCFF3FF;

    private static final int TEMP_COLD_START      = 0xFF0D5C7A;
    private static final int TEMP_COLD_END        = 0xFF49D1FF;

    private static final int TEMP_NORMAL_START    = 0xFF1D5C2E;
    private static final int TEMP_NORMAL_END      = 0xFF7CFF8A;

    private static final int TEMP_HOT_START       = 0xFF7A4A0D;
    private static final int TEMP_HOT_END         = 0xFFFFAB4F;

    private static final int TEMP_HEAT_STROKE_START = 0xFF7A0D0D;
    private static final int TEMP_HEAT_STROKE_END   = 0xFFFF4F4F;

    @Override
    public void render(ForgeGui gui, GuiGraphics gfx, float partialTick, int screenWidth, int screenHeight) {
        // Only the HUD flag gates this overlay; the ticker additionally needs its own flag.
        if (!VitalsConfig.HUD_ENABLED.get()) return;

        Minecraft mc = gui.getMinecraft();
        LocalPlayer player = mc.player;
        if (player == null) return;
        if (mc.options.hideGui) return;

        // GUI scale compensation relative to the reference scale.
        double guiScale = mc.getWindow().getGuiScale();
        float scaleFactor = (float) (REFERENCE_GUI_SCALE / guiScale);

        int outerPad    = su(VitalsConfig.OUTER_BG_PADDING.get(), scaleFactor);
        // startX already includes the padding, so the outer panel is drawn back at startX -
        // outerPad and the bars sit inset from its edge.
        int startX      = su(VitalsConfig.CHAT_X_OFFSET.get(), scaleFactor) + outerPad;
        // Y_OFFSET is measured up from the bottom, and the rows grow downward from here. The last
        // row's top lands at startY + 6 * barStep, so the offset must leave room for that plus one
        // row height.
        int startY = screenHeight - su(VitalsConfig.Y_OFFSET.get(), scaleFactor);
        int barStep     = su(VitalsConfig.BAR_STEP.get(), scaleFactor);

        Font font        = mc.font;
        int outerBgWidth  = su(VitalsConfig.BG_WIDTH.get(), scaleFactor);
        int outerBgHeight = su(VitalsConfig.BG_HEIGHT.get(), scaleFactor);

        // ── Optional outer tinted background panel ──────────────
        if (VitalsConfig.OUTER_BG_ENABLED.get()) {
            int bgW = outerBgWidth  + outerPad * 2;
            // Covers the first row's height plus six steps down to the seventh row. Adding or
            // removing a vitals row requires changing the 6.
            int bgH = outerBgHeight + barStep * 6  + outerPad * 2;

            // Colors are parsed as long because eight-digit ARGB hex such as B8000000 exceeds int
            // range. The cast keeps the bit pattern. A prefix like "#" or "0x" makes parseLong
            // throw NumberFormatException.
            int bgColor     = (int) Long.parseLong(VitalsConfig.OUTER_BG_COLOR.get(),     16);
            int borderColor = (int) Long.parseLong(VitalsConfig.OUTER_BORDER_COLOR.get(), 16);

            int chamfer = su(10, scaleFactor);
            drawBeveledBox(gfx, startX - outerPad, startY - outerPad, bgW, bgH, chamfer, chamfer, bgColor, borderColor);
        }

        // ── Vitals ──────────────────────────────────────────────
        // HEALTH — percentage derived from real numeric values
        float hpPct = player.getHealth() / player.getMaxHealth();
        // Health shows the absolute value with one decimal, not a percentage. String.format uses
        // the default locale, so the separator may be a comma.
        String hpText = String.format("%.1f", player.getHealth());
        drawVitalBar(gfx, font, startX, startY, hpPct, hpText, HEALTH_START, HEALTH_END, ICON_HEALTH, scaleFactor);
        startY += barStep;

        // STAMINA (ParCool) — fall back to a placeholder 60% if ParCool isn't installed.
        if (ParCoolCompat.isLoaded()) {
            int[] staminaValues = ParCoolStaminaAccess.getCurrentAndMax(player);
            int cur = staminaValues[0];
            int max = staminaValues[1];
            // The fill is clamped to 0..1, and a non-positive max gives an empty bar instead of
            // dividing by zero.
            float stamPct = max > 0 ? Math.max(0f, Math.min(1f, cur / (float) max)) : 0f;
            String stamText = Math.round(stamPct * 100) + "%";
            drawVitalBar(gfx, font, startX, startY, stamPct, stamText, STAMINA_START, STAMINA_END, ICON_STAMINA, scaleFactor);
        } else {
            // Without ParCool a fixed bar is still drawn, so the column keeps seven rows.
            drawVitalBar(gfx, font, startX, startY, 0.60f, "60%",  STAMINA_START, STAMINA_END, ICON_STAMINA, scaleFactor);
        }
        startY += barStep;

        // HUNGER — vanilla food level out of 20.
        float hungerPct = player.getFoodData().getFoodLevel() / 20f;
        // This text is not clamped here; only the fill is clamped later in drawVitalBar.
        String hungerText = Math.round(hungerPct * 100) + "%";
        drawVitalBar(gfx, font, startX, startY, hungerPct, hungerText, HUNGER_START, HUNGER_END, ICON_HUNGER, scaleFactor);
        startY += barStep;

        // THIRST — live via LSO, fallback to placeholder.
        if (LsoCompat.isLoaded()) {
            float thirstRaw = LsoThirstAccess.getThirstLevel(player);
            // Thirst is read on a 0..20 scale and clamped before building the text, so the label
            // stays within 0%..100%.
            float thirstPct = thirstRaw / 20f;
            thirstPct = Math.max(0f, Math.min(1f, thirstPct));
            String thirstText = Math.round(thirstPct * 100) + "%";
            drawVitalBar(gfx, font, startX, startY, thirstPct, thirstText, THIRST_START, THIRST_END, ICON_THIRST, scaleFactor);
        } else {
            drawVitalBar(gfx, font, startX, startY, 0.38f, "38%", THIRST_START, THIRST_END, ICON_THIRST, scaleFactor);
        }
        startY += barStep;

        // OXYGEN — drives off vanilla air supply.
        int air = player.getAirSupply();
        int maxAir = player.getMaxAirSupply();
        // Clamped so that any air value below zero shows 0% rather than a negative width.
        float oxyPct = maxAir > 0 ? Math.max(0f, Math.min(1f, air / (float) maxAir)) : 0f;
        String oxyText = Math.round(oxyPct * 100) + "%";
        drawVitalBar(gfx, font, startX, startY, oxyPct, oxyText, OXYGEN_START, OXYGEN_END, ICON_OXYGEN, scaleFactor);
        startY += barStep;

        // RADIATION — Hordes infection (if loaded). Percent and text come
        // from {@link HordesInfectionAccess}; placeholder when the mod isn't
        // installed.
        if (HordesCompat.isLoaded()) {
            // The fill is clamped only inside drawVitalBar; the label is shown exactly as
            // returned.
            float radPct = HordesInfectionAccess.getInfectionPercent(player);
            String radText = HordesInfectionAccess.getInfectionText(player);
            drawVitalBar(gfx, font, startX, startY, radPct, radText, RAD_START, RAD_END, ICON_RAD, scaleFactor);
        } else {
            drawVitalBar(gfx, font, startX, startY, 0.22f, "22%",  RAD_START, RAD_END, ICON_RAD, scaleFactor);
        }
        startY += barStep;

        // TEMPERATURE — driven by LSO. Zones map to distinct fill colors.
        if (LsoCompat.isLoaded()) {
            float tempVal  = LsoTemperatureAccess.getTemperature(player);
            float tempFill = LsoTemperatureAccess.getTemperaturePercent(player);
            // Rounds to whole degrees; for example, 17.6 prints as "18°C".
            String tempText = String.format("%.0f°C", tempVal);

            LsoTemperatureAccess.Zone zone = LsoTemperatureAccess.getTemperatureZone(player);
            int tStart, tEnd;
            switch (zone) {
                case FROSTBITE -> { tStart = TEMP_FROSTBITE_START; tEnd = TEMP_FROSTBITE_END; }
                case COLD      -> { tStart = TEMP_COLD_START;      tEnd = TEMP_COLD_END;      }
                case HOT       -> { tStart = TEMP_HOT_START;       tEnd = TEMP_HOT_END;       }
                case HEAT_STROKE -> { tStart = TEMP_HEAT_STROKE_START; tEnd = TEMP_HEAT_STROKE_END; }
                // NORMAL and any other zone fall through to the green gradient.
                default        -> { tStart = TEMP_NORMAL_START;    tEnd = TEMP_NORMAL_END;    }
            }
            drawVitalBar(gfx, font, startX, startY, tempFill, tempText, tStart, tEnd, ICON_TEMP, scaleFactor);
        } else {
            // Placeholder — neutral "NORMAL" reading when LSO isn't present.
            drawVitalBar(gfx, font, startX, startY, 0.55f, "17°C",  TEMP_NORMAL_START, TEMP_NORMAL_END, ICON_TEMP, scaleFactor);
        }
    }

    // ── Bar component ────────────────────────────────────────────
    /**
     * Draws a single vitals row: icon on the left, gradient-filled bar to its right,
     * value text right-aligned inside the bar.
     */
    private void drawVitalBar(GuiGraphics gfx, Font font, int x, int y,
                              float percentage, String valueText,
                              int colorStart, int colorEnd, ResourceLocation icon, float scaleFactor) {
        // Row geometry from the configured background size and icon column width.
        int totalW     = su(VitalsConfig.BG_WIDTH.get(),   scaleFactor);
        int totalH     = su(VitalsConfig.BG_HEIGHT.get(),  scaleFactor);
        int iconWidth  = su(VitalsConfig.ICON_PADDING.get(),    scaleFactor);
        // Kept at least 1 px so the fill never touches the wrap's border at small scales. For
        // example, a factor of 0.2 rounds su(2) to 0, which is raised to 1.
        int barOffset  = Math.max(1, su(2, scaleFactor));

        // Fill size inside the wrap panel.
        int barH        = totalH - su(4, scaleFactor);
        // Width and height lose 4 scaled px, leaving about a barOffset margin on each side inside
        // the wrap.
        int barW        = totalW - iconWidth - su(4, scaleFactor);

        // Wrap bar backgrounds: each vitals row sits on a tinted panel so the
        // value bar reads like a discrete control strip.
        {
            int barWrapX = x + iconWidth;
            int barWrapY = y;
            int barWrapW = totalW - iconWidth;
            int barWrapH = totalH;
            int wBg  = (int) Long.parseLong(VitalsConfig.WRAP_BG_COLOR.get(),     16);
            int wBdr = (int) Long.parseLong(VitalsConfig.WRAP_BORDER_COLOR.get(), 16);
            // Only the top-left corner of the bar wraps is chamfered.
            int chamfer = su(6, scaleFactor);
            // A bottom-right bevel of 0 leaves that corner square.
            drawBeveledBox(gfx, barWrapX, barWrapY, barWrapW, barWrapH, chamfer, 0, wBg, wBdr);
        }

        // Icon — sized to VitalsConfig.ICON_SIZE and centered in the icon column.
        int iconSize = su(VitalsConfig.ICON_SIZE.get(), scaleFactor);
        int iconX = x + (iconWidth - iconSize) / 2;
        int iconY = y + (totalH - iconSize) / 2;
        // Passing iconSize as the texture size stretches the whole texture into the square,
        // whatever its file resolution.
        gfx.blit(icon, iconX, iconY, 0f, 0f, iconSize, iconSize, iconSize, iconSize);

        // Gradient fill
        int filledW = (int)(barW * Math.max(0, Math.min(1f, percentage)));
        if (filledW > 0) {
            drawHorizontalGradient(gfx, x + iconWidth + barOffset, y + barOffset,
                    x + iconWidth + barOffset + filledW, y + barOffset + barH,
                    colorStart, colorEnd);
        }

        // Value text — rendered at TEXT_SCALE via pose-stack scaling.
        float textScale = (float) VitalsConfig.TEXT_SCALE.get().doubleValue() * scaleFactor;
        int textWidth   = (int)(font.width(valueText) * textScale);

        // The text is right-aligned against the bar's right end, one barOffset inside it, whether
        // or not the fill reaches there.
        int textX = x + iconWidth + barW - textWidth - barOffset;
        // Center the scaled glyph block in the bar with the configured nudge applied.
        // The glyph block is taken as 8 px tall in unscaled space.
        int scaledTextHeight = (int)(8f * textScale);
        // Centers the scaled 8 px glyph block, then applies the config nudge plus a fixed 1 px
        // lift.
        int textY = y + (totalH - scaledTextHeight) / 2
                + su(VitalsConfig.TEXT_Y_OFFSET.get(), scaleFactor) - 1;

        // The translate comes before the scale so textX and textY stay in screen pixels. popPose
        // must follow to keep the stack balanced.
        gfx.pose().pushPose();
        gfx.pose().translate(textX, textY, 0);
        gfx.pose().scale(textScale, textScale, textScale);
        gfx.drawString(font, valueText, 0, 0, 0xFFFFFFFF, false);
        gfx.pose().popPose();
    }

    /**
     * Beveled (chamfered) rectangle: the top-left corner is cut by {@code bevelTL}
     * and the bottom-right corner by {@code bevelBR}, with a 1px border.
     */
    private void drawBeveledBox(GuiGraphics gfx, int x, int y, int w, int h, int bevelTL, int bevelBR,
                                int bgColor, int borderColor) {
        // Each bevel is capped at half the shorter side so the two chamfers never overlap. For
        // example, w = 40 and h = 10 cap both bevels at 5.
        int maxBevel = Math.min(w, h) / 2;
        bevelTL = Math.max(0, Math.min(bevelTL, maxBevel));
        bevelBR = Math.max(0, Math.min(bevelBR, maxBevel));

        // Fill row by row, trimming the chamfered corners.
        for (int row = 0; row < h; row++) {
            int left = 0;
            int right = w;
            if (bevelTL > 0 && row < bevelTL) {
                // Row 0 loses bevelTL pixels and each later row one fewer, giving a 45° cut.
                left = bevelTL - row;
            }
            if (bevelBR > 0 && row >= h - bevelBR) {
                int fromBottom = h - 1 - row;
                // The last row is trimmed by bevelBR pixels and earlier rows by one fewer each.
                right = w - (bevelBR - fromBottom);
            }
            if (right > left) {
                gfx.fill(x + left, y + row, x + right, y + row + 1, bgColor);
            }
        }

        // Straight border edges.
        gfx.fill(x + bevelTL, y, x + w, y + 1, borderColor);
        // The right and bottom edges stop where the bottom-right chamfer begins; the diagonal loop
        // fills that gap.
        gfx.fill(x + w - 1, y, x + w, y + h - bevelBR, borderColor);
        gfx.fill(x, y + h - 1, x + w - bevelBR, y + h, borderColor);
        gfx.fill(x, y + bevelTL, x + 1, y + h, borderColor);

        // Diagonal border along each chamfer.
        for (int i = 0; i < bevelTL; i++) {
            int px = x + i;
            // Runs from (x, y + bevelTL - 1) up to (x + bevelTL - 1, y), meeting the straight
            // edges.
            int py = y + bevelTL - 1 - i;
            gfx.fill(px, py, px + 1, py + 1, borderColor);
        }
        for (int i = 0; i < bevelBR; i++) {
            int px = x + w - 1 - i;
            // Runs from (x + w - 1, y + h - bevelBR) down-left to (x + w - bevelBR, y + h - 1).
            int py = y + h - bevelBR + i;
            gfx.fill(px, py, px + 1, py + 1, borderColor);
        }
    }

    /** Horizontal gradient — interpolates between the two colors along the X axis. */
    private void drawHorizontalGradient(GuiGraphics gfx, int x1, int y1, int x2, int y2,
                                        int colorStart, int colorEnd) {
        int w = x2 - x1;
        // A zero or reversed range draws nothing.
        if (w <= 0) return;

        float a1 = ((colorStart >> 24) & 0xFF) / 255f;
        float r1 = ((colorStart >> 16) & 0xFF) / 255f;
        float g1 = ((colorStart >> 8)  & 0xFF) / 255f;
        float b1 = ( colorStart        & 0xFF) / 255f;

        float a2 = ((colorEnd   >> 24) & 0xFF) / 255f;
        float r2 = ((colorEnd   >> 16) & 0xFF) / 255f;
        float g2 = ((colorEnd   >> 8)  & 0xFF) / 255f;
        float b2 = ( colorEnd          & 0xFF) / 255f;

        for (int i = 0; i < w; i++) {
            // t never reaches 1, so the last column stops just short of colorEnd. For example, w =
            // 4 gives t = 0, 0.25, 0.5 and 0.75.
            float t = (float) i / w;
            int a = (int)((a1 + (a2 - a1) * t) * 255f);
            int r = (int)((r1 + (r2 - r1) * t) * 255f);
            int g = (int)((g1 + (g2 - g1) * t) * 255f);
            int b = (int)((b1 + (b2 - b1) * t) * 255f);
            // Alpha lands in the sign bit, so the packed ARGB int may be negative.
            int c = (a << 24) | (r << 16) | (g << 8) | b;
            // Uses one fill call per pixel column, so the cost grows with the bar width.
            gfx.fill(x1 + i, y1, x1 + i + 1, y2, c);
        }
    }
}
