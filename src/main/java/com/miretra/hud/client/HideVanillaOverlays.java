/*
 * Cancels the vanilla health, food, armor, air and chat panel overlays, plus every overlay in the
 * namespace checked below, before they render. It acts only while HUD_ENABLED is on, and the chat
 * panel is hidden regardless of CHAT_ENABLED.
 */
package com.miretra.hud.client;

import com.miretra.hud.VitalsConfig;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "deadhorizonhud", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class HideVanillaOverlays {

    @SubscribeEvent
    public static void onPre(RenderGuiOverlayEvent.Pre event) {
        if (!VitalsConfig.HUD_ENABLED.get()) return;

        ResourceLocation id = event.getOverlay().id();

        if (id.equals(VanillaGuiOverlay.PLAYER_HEALTH.id())
            || id.equals(VanillaGuiOverlay.FOOD_LEVEL.id())
            || id.equals(VanillaGuiOverlay.ARMOR_LEVEL.id())
            || id.equals(VanillaGuiOverlay.AIR_LEVEL.id())) {
            event.setCanceled(true);
        }

        if (id.equals(VanillaGuiOverlay.CHAT_PANEL.id())) {
            event.setCanceled(true);
        }

        // Matches on namespace alone, so every overlay registered under it is hidden.
        if (id.getNamespace().equals("legendarysurvivaloverhaul")) {
            event.setCanceled(true);
        }
    }
}
