// Stand-in for the client's connection to the integrated server: chat goes back to every player
// (here the one) as "<name> text", commands run on the server's dispatcher as the player, and what
// the player receives is posted as a ClientChatReceivedEvent.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;

public class ClientPacketListener {
    private final LocalPlayer player;
    private final Commands serverCommands;

    public ClientPacketListener(LocalPlayer player, Commands serverCommands) {
        this.player = player;
        this.serverCommands = serverCommands;
    }

    public void sendChat(String message) {
        handleSystemChat(Component.literal("<" + player.getName().getString() + "> " + message));
    }

    public void sendCommand(String command) {
        serverCommands.performPrefixedCommand(new CommandSourceStack(player), command);
    }

    public void handleSystemChat(Component message) {
        MinecraftForge.EVENT_BUS.post(new ClientChatReceivedEvent(message));
    }
}
