// Stand-in for the game's mouse handler: the position in window pixels; the wheel over an open
// screen and button presses post their Forge events as the game does.
package net.minecraft.client;

import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class MouseHandler {
    private final Minecraft minecraft;
    private double xpos;
    private double ypos;

    public MouseHandler(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void onMove(double x, double y) {
        xpos = x;
        ypos = y;
    }

    public void onPress(int button, int action) {
        // Unlike the game, never passes the press to the screen.
        MinecraftForge.EVENT_BUS.post(new InputEvent.MouseButton.Pre(button, action));
    }

    public void onScroll(double delta) {
        if (minecraft.screen != null) {
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseScrolled.Pre(minecraft.screen, delta));
        }
    }

    public double xpos() {
        return xpos;
    }

    public double ypos() {
        return ypos;
    }
}
