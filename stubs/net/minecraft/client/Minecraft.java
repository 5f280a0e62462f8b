// Stand-in for the game client: starts the mod loader, then holds the window, input, font, GUI,
// the screen, the local player and the integrated server's commands.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.nio.file.Path;
import java.util.Collection;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.Commands;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.loading.FMLPaths;

public class Minecraft {
    private static Minecraft instance;

    /**
     * Fixed at scale 3 (640×360 GUI units); the game's window resizes.
     */
    private final Window window = new Window(1920, 1080, 3);
    public final Options options = new Options();
    public final Font font = new Font();
    public final MouseHandler mouseHandler = new MouseHandler(this);
    public final KeyboardHandler keyboardHandler = new KeyboardHandler();
    public final ForgeGui gui;
    public final Commands commands;
    public LocalPlayer player;
    public Screen screen;

    /** Starts the client in the game directory, with the companion mod ids counting as loaded. */
    public Minecraft(Path gameDirectory, Collection<String> companionModIds) throws Exception {
        instance = this;
        FMLPaths.setup(gameDirectory);
        gui = new ForgeGui(this, ModLoader.load(companionModIds));
        commands = new Commands();
        player = new LocalPlayer(new Level(), "Dev", commands);
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public Window getWindow() {
        return window;
    }

    public void setScreen(Screen screen) {
        // Only assigns; the game also calls init.
        this.screen = screen;
    }

    public GuiGraphics renderFrame() {
        GuiGraphics graphics = new GuiGraphics(window);
        gui.render(graphics, 0.0F);
        return graphics;
    }
}
