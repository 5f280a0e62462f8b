/*
 * Reports whether the parcool mod id is loaded, checked through the Forge mod list.
 */
package com.miretra.hud.compat;

import net.minecraftforge.fml.ModList;

public final class ParCoolCompat {
    private ParCoolCompat() {}
    public static final String PARCOOL_MODID = "parcool";
    public static boolean isLoaded() {
        return ModList.get().isLoaded(PARCOOL_MODID);
    }
}
