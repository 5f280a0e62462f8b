// Stand-in for a command's source: the player who ran it, who gets its answers.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;

public class CommandSourceStack {
    private final LocalPlayer player;

    public CommandSourceStack(LocalPlayer player) {
        this.player = player;
    }

    /**
     * allowLogging is ignored; Minecraft uses it to tell operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        player.connection.handleSystemChat(message.get());
    }

    public void sendFailure(Component message) {
        player.connection.handleSystemChat(message.copy().withStyle(Style.EMPTY.withColor(0xFF5555)));
    }
}
