/*
 * Returns the hydration level stored in a player's thirst capability, read through the concrete
 * capability class rather than an api interface.
 */
package com.miretra.hud.compat;

import net.minecraft.world.entity.player.Player;

import sfiomn.legendarysurvivaloverhaul.common.capabilities.thirst.ThirstCapability;
import sfiomn.legendarysurvivaloverhaul.util.CapabilityUtil;

public final class LsoThirstAccess {
    private LsoThirstAccess() {}

    public static float getThirstLevel(Player player) {
        ThirstCapability cap = CapabilityUtil.getThirstCapability(player);
        return cap.getHydrationLevel();
    }
}
