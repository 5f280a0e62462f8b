/*
 * Adds a deadhorizonhud command with a reload subcommand whenever Forge fires its
 * command-registration event. Running it calls reloadConfig, which loads
 * deadhorizonhud-client.toml from the config directory into VitalsConfig.SPEC. The boolean result
 * picks both the chat feedback and the command's numeric result.
 */
package com.miretra.hud;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.mojang.brigadier.CommandDispatcher;

import java.nio.file.Path;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;

@Mod.EventBusSubscriber(modid = MireTraHud.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CommandEvents {

    /**
     * Only the exact input deadhorizonhud reload reaches the executes lambda, because the bare
     * deadhorizonhud literal has no executor of its own.
     */
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        dispatcher.register(
            Commands.literal("deadhorizonhud")
                .then(Commands.literal("reload")
                    .executes(context -> {
                        boolean success = reloadConfig();

                        if (success) {
                            context.getSource().sendSuccess(() -> 
                                Component.literal("Dead Horizon HUD config reloaded from disk."), true);
                        } else {
                            context.getSource().sendFailure(
                                Component.literal("Dead Horizon HUD config reload FAILED - check server/client log."));
                        }

                        // Brigadier takes the returned int as the command result, so a failed
                        // reload reports 0 rather than 1.
                        return success ? 1 : 0;
                    })
                )
        );
    }

    /**
     * Builds a new file handle on each call, using Forge's default modid-client.toml name for the
     * CLIENT spec that MireTraHud registers. Any exception from loading or applying the file is
     * printed and turned into false, and the finally block closes the handle on both paths.
     */
    private static boolean reloadConfig() {
        Path configPath = FMLPaths.CONFIGDIR.get().resolve("deadhorizonhud-client.toml");

        CommentedFileConfig fileConfig = CommentedFileConfig.builder(configPath)
            .sync()
            .writingMode(WritingMode.REPLACE)
            .build();

        try {
            fileConfig.load();

            VitalsConfig.SPEC.acceptConfig(fileConfig);

            return true;
        } catch (Exception e) {

            e.printStackTrace();
            return false;
        } finally {
            fileConfig.close();
        }
    }
}
