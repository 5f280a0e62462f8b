/*
 * Reports whether a mod with the id "hordes" is present in Forge's loaded mod list.
 */
package com.miretra.hud.compat;

import net.minecraftforge.fml.ModList;

public final class HordesCompat {
    private HordesCompat() {}
    public static final String HORDES_MODID = "hordes";
    public static boolean isLoaded() {
        return ModList.get().isLoaded(HORDES_MODID);
    }
}
