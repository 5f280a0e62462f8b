/*
 * Registers the mod's four HUD overlays on the mod event bus on the client: the health and vitals
 * overlays just above the vanilla player-health layer, and the ticker and chat overlays above all
 * layers.
 */
package com.miretra.hud.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "deadhorizonhud", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEvents {

    /**
     * Single shared instances; the same objects are handed to the overlay registry.
     */
    public static final HealthBarOverlay HEALTH_BAR_OVERLAY = new HealthBarOverlay();
    public static final VitalsOverlay VITALS_OVERLAY = new VitalsOverlay();
    public static final TickerOverlay TICKER_OVERLAY = new TickerOverlay();
    public static final ChatOverlay CHAT_OVERLAY = new ChatOverlay();

    @SubscribeEvent
    public static void registerOverlays(RegisterGuiOverlaysEvent event) {
        event.registerAbove(VanillaGuiOverlay.PLAYER_HEALTH.id(), "health_bar_overlay", HEALTH_BAR_OVERLAY);
        event.registerAbove(VanillaGuiOverlay.PLAYER_HEALTH.id(), "vitals_overlay", VITALS_OVERLAY);
        event.registerAboveAll("ticker_overlay", TICKER_OVERLAY);
        event.registerAboveAll("chat_overlay", CHAT_OVERLAY);
    }
}
