// Stand-in for Minecraft's Screen: an open screen, which takes the mouse.
package net.minecraft.client.gui.screens;

public abstract class Screen {
}
