// Stand-in for Minecraft's HoverEvent: the text shown while the mouse is over a piece of chat.
package net.minecraft.network.chat;

public record HoverEvent(Component text) {
}
