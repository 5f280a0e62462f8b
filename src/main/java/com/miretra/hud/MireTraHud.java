/*
 * Mod entry point for the deadhorizonhud id; its constructor registers VitalsConfig.SPEC as a
 * CLIENT config, which Forge loads from deadhorizonhud-client.toml.
 */
package com.miretra.hud;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod(MireTraHud.MOD_ID)
public class MireTraHud {
    public static final String MOD_ID = "deadhorizonhud";

    public MireTraHud() {
        // Client config kaydı
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, VitalsConfig.SPEC);
    }
}
