// Stand-in for Minecraft's ChatScreen: the open chat box, with the text it starts with.
package net.minecraft.client.gui.screens;

public class ChatScreen extends Screen {
    public final String initial;

    public ChatScreen(String initial) {
        this.initial = initial;
    }
}
