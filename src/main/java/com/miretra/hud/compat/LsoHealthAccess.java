/*
 * Reads the additional health and shield health of a player from the Legendary Survival Overhaul
 * health capability. Each call fetches the capability again and returns its value unchanged.
 */
package com.miretra.hud.compat;

import net.minecraft.world.entity.player.Player;

import sfiomn.legendarysurvivaloverhaul.api.health.IHealthCapability;
import sfiomn.legendarysurvivaloverhaul.util.CapabilityUtil;

public final class LsoHealthAccess {
    private LsoHealthAccess() {}

    public static float getAdditionalHealth(Player player) {
        IHealthCapability cap = CapabilityUtil.getHealthCapability(player);
        return cap.getAdditionalHealth();
    }

    public static float getShieldHealth(Player player) {
        IHealthCapability cap = CapabilityUtil.getHealthCapability(player);
        return cap.getShieldHealth();
    }
}
