// Stand-in for the game's launcher: starts the client in run/ with the companion mod ids given as
// arguments, types each line of standard input into the chat box, then renders one frame to
// run/screenshots/hud.png and prints the ids of the overlays it rendered.
package net.minecraft.client.main;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

public class Main {
    public static void main(String[] args) throws Exception {
        Path gameDirectory = Path.of("run");
        Minecraft minecraft = new Minecraft(gameDirectory, List.of(args));

        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            if (line.isBlank()) continue;
            if (line.startsWith("/")) minecraft.player.connection.sendCommand(line.substring(1));
            else minecraft.player.connection.sendChat(line);
        }

        GuiGraphics frame = minecraft.renderFrame();
        // A plain backdrop stands in for the world behind the GUI.
        BufferedImage screen = new BufferedImage(frame.image.getWidth(), frame.image.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = screen.createGraphics();
        graphics.setColor(new Color(0x5A6E7A));
        graphics.fillRect(0, 0, screen.getWidth(), screen.getHeight());
        graphics.drawImage(frame.image, 0, 0, null);
        Path screenshot = gameDirectory.resolve("screenshots/hud.png");
        Files.createDirectories(screenshot.getParent());
        ImageIO.write(screen, "png", screenshot.toFile());
        System.out.println("Saved screenshot as " + screenshot);
        minecraft.gui.rendered.forEach(System.out::println);
    }
}
