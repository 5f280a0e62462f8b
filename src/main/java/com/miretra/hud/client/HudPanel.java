/*
 * Provides shared drawing helpers for the HUD: a size scaler tied to a reference GUI scale of 3,
 * and a filled rectangle with cut top-left and bottom-right corners drawn one pixel row at a time.
 */
package com.miretra.hud.client;

import net.minecraft.client.gui.GuiGraphics;

public final class HudPanel {

    public static final double REFERENCE_GUI_SCALE = 3.0;

    private HudPanel() {}

    /**
     * Scales a size written for GUI scale 3 and rounds it, so 6 at factor 1.5 becomes 9.
     */
    public static int su(int value, float scaleFactor) {
        return Math.round(value * scaleFactor);
    }

    public static int getDynamicYOffset(double guiScale) {
        return guiScale >= 2.5 ? 8 : 0;
    }

    public static void drawBeveledBox(GuiGraphics gfx, int x, int y, int width, int height,
            int bevelTL, int bevelBR, int bgColor, int borderColor) {
        // Bevels are clamped to between zero and half the smaller side, so the cut rows cannot
        // cross.
        int maxBevel = Math.min(width, height) / 2;
        bevelTL = Math.max(0, Math.min(bevelTL, maxBevel));
        bevelBR = Math.max(0, Math.min(bevelBR, maxBevel));

        for (int row = 0; row < height; row++) {
            int left = 0;
            int right = width;
            // With bevel 10, row 0 starts 10 pixels in, row 9 starts one pixel in, and row 10
            // starts at the edge.
            if (bevelTL > 0 && row < bevelTL) left = bevelTL - row;
            if (bevelBR > 0 && row >= height - bevelBR) {
                int fromBottom = height - 1 - row;
                // Mirrors the top-left cut: the last row ends bevelBR pixels short, and the row
                // bevelBR - 1 above it ends one pixel short.
                right = width - (bevelBR - fromBottom);
            }
            if (right > left) {
                gfx.fill(x + left, y + row, x + right, y + row + 1, bgColor);
            }
        }

        // The straight borders stop where a bevel begins; the diagonal loops below close the
        // corners.
        gfx.fill(x + bevelTL, y, x + width, y + 1, borderColor);
        gfx.fill(x + width - 1, y, x + width, y + height - bevelBR, borderColor);
        gfx.fill(x, y + height - 1, x + width - bevelBR, y + height, borderColor);
        gfx.fill(x, y + bevelTL, x + 1, y + height, borderColor);

        for (int i = 0; i < bevelTL; i++) {
            int px = x + i;
            // The diagonal runs from (x, y + bevelTL - 1) up to (x + bevelTL - 1, y).
            int py = y + bevelTL - 1 - i;
            gfx.fill(px, py, px + 1, py + 1, borderColor);
        }

        for (int i = 0; i < bevelBR; i++) {
            int px = x + width - 1 - i;
            int py = y + height - bevelBR + i;
            gfx.fill(px, py, px + 1, py + 1, borderColor);
        }
    }
}
