/*
 * Draws a grid of icons worth two points each for a value out of a maximum. Each icon gets its
 * background first, then a full or half overlay depending on how much of the value it covers.
 */
package com.miretra.hud.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class IconRowRenderer {

    public static void render(GuiGraphics gfx,
                              ResourceLocation background,
                              ResourceLocation half,
                              ResourceLocation full,
                              int anchorX, int anchorY,
                              int iconSize, int spacing, int perRow,
                              float current, float max,
                              boolean growUpward) {
        // Rounds up, so an odd max such as 21 gives 11 icons.
        int totalIcons = Mth.ceil(max / 2.0F); // max / 2 = number of icons
        if (totalIcons <= 0) return;

        // Draws from last to first, so where spacing is smaller than the icon size, lower-index
        // icons overlap higher ones.
        for (int i = totalIcons - 1; i >= 0; i--) {
            int row = i / perRow;
            int col = i % perRow;
            int drawX = anchorX + (col * spacing);
            int drawY = growUpward ? (anchorY - (row * spacing)) : (anchorY + (row * spacing));

            gfx.blit(background, drawX, drawY, 0.0F, 0.0F, iconSize, iconSize, iconSize, iconSize);

            // Points left for this icon: current 7 gives 1 at index 3 (half), 3 at index 2 (full)
            // and -1 at index 4 (background only).
            float pointsCoveredByThisIcon = current - (i * 2.0F);

            if (pointsCoveredByThisIcon >= 2.0F) {
                gfx.blit(full, drawX, drawY, 0.0F, 0.0F, iconSize, iconSize, iconSize, iconSize);
            } else if (pointsCoveredByThisIcon >= 1.0F) {
                gfx.blit(half, drawX, drawY, 0.0F, 0.0F, iconSize, iconSize, iconSize, iconSize);
            }
        }
    }
}
