// Stand-in for the client's player, with its connection.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.commands.Commands;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public final ClientPacketListener connection;

    public LocalPlayer(Level level, String name, Commands serverCommands) {
        super(level, name);
        // Makes its connection itself here; in Minecraft the connection is passed in.
        connection = new ClientPacketListener(this, serverCommands);
    }
}
