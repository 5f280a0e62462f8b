/*
 * Draws the player's health as rows of heart icons near the bottom-left corner. Rows grow upward
 * through IconRowRenderer, and when LsoCompat.isLoaded() is true and the player has shield points,
 * a second block of hearts is drawn above all the health rows.
 */
package com.miretra.hud.client;

import com.miretra.hud.VitalsConfig;
import com.miretra.hud.compat.LsoCompat;
import com.miretra.hud.compat.LsoHealthAccess;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class HealthBarOverlay implements IGuiOverlay {

    private static final ResourceLocation BG = new ResourceLocation("deadhorizonhud", "textures/gui/heart_background.png");
    private static final ResourceLocation HALF = new ResourceLocation("deadhorizonhud", "textures/gui/heart_half.png");
    private static final ResourceLocation FULL = new ResourceLocation("deadhorizonhud", "textures/gui/heart_full.png");

    private static final int ICON_SIZE = 9;
    private static final int SPACING = 8;
    private static final int PER_ROW = 10;

    @Override
    public void render(ForgeGui gui, GuiGraphics guiGraphics, float partialTick, int screenWidth, int screenHeight) {
        if (!VitalsConfig.HUD_ENABLED.get()) return;

        Minecraft mc = Minecraft.getInstance();
        Player player = mc.player;

        if (player == null || mc.options.hideGui) {
            return;
        }

        float health = player.getHealth();
        float maxHealth = player.getMaxHealth();

        int x = 10;
        int y = screenHeight - 49;

        IconRowRenderer.render(guiGraphics, BG, HALF, FULL, x, y, ICON_SIZE, SPACING, PER_ROW, health, maxHealth, true);

        if (LsoCompat.isLoaded()) {
            float shield = LsoHealthAccess.getShieldHealth(player);
            if (shield > 0) {
                // Counts the rows used by health so the shield clears them: max health 20 is 10
                // icons in 1 row, so shieldY is y - 10; max health 30 is 2 rows, so shieldY is y -
                // 18.
                int shieldRows = (int) Math.ceil(Math.ceil(maxHealth / 2.0) / PER_ROW);
                int shieldY = y - (shieldRows * SPACING) - 2;

                // Passing shield as both current and max makes every shield icon full except a
                // trailing half for odd values, so 5 gives two full and one half.
                IconRowRenderer.render(guiGraphics, BG, HALF, FULL, x, shieldY, ICON_SIZE, SPACING, PER_ROW, shield, shield, true);
            }
        }
    }
}
