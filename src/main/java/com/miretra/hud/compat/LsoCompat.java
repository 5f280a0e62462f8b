/*
 * Reports whether the mod id legendarysurvivaloverhaul is loaded, checked through the Forge mod
 * list.
 */
package com.miretra.hud.compat;

import net.minecraftforge.fml.ModList;

public final class LsoCompat {
    private LsoCompat() {}

    public static final String LSO_MODID = "legendarysurvivaloverhaul";

    public static boolean isLoaded() {
        return ModList.get().isLoaded(LSO_MODID);
    }
}
