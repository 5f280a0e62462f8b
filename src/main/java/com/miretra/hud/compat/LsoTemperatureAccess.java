/*
 * Reads a player's temperature from the Legendary Survival Overhaul capability. It maps that value
 * to a 0–1 fraction over a 0–40 scale and to one of five zones.
 */
package com.miretra.hud.compat;

import net.minecraft.world.entity.player.Player;

import sfiomn.legendarysurvivaloverhaul.api.temperature.ITemperatureCapability;
import sfiomn.legendarysurvivaloverhaul.util.CapabilityUtil;

public final class LsoTemperatureAccess {
    public enum Zone { FROSTBITE, COLD, NORMAL, HOT, HEAT_STROKE }

    private LsoTemperatureAccess() {}

    private static final float MIN_TEMP = 0f;
    private static final float MAX_TEMP = 40f;

    public static float getTemperature(Player player) {
        ITemperatureCapability cap = CapabilityUtil.getTempCapability(player);
        return cap.getTemperatureLevel();
    }

    public static float getTemperaturePercent(Player player) {
        float t = getTemperature(player);
        // For example, 30 gives 0.75; values below 0 or above 40 clamp to 0 or 1.
        float pct = (t - MIN_TEMP) / (MAX_TEMP - MIN_TEMP);
        return Math.max(0f, Math.min(1f, pct));
    }

    public static Zone getTemperatureZone(Player player) {
        float t = getTemperature(player);
        // Each upper bound is exclusive, so exactly 10 is COLD and exactly 30 is HEAT_STROKE.
        if (t < 10f) return Zone.FROSTBITE;
        if (t < 16f) return Zone.COLD;
        if (t < 24f) return Zone.NORMAL;
        if (t < 30f) return Zone.HOT;
        return Zone.HEAT_STROKE;
    }
}
