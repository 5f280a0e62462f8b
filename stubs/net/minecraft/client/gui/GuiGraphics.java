// Stand-in for Minecraft's GuiGraphics: draws into an image of the window's pixels, scaled by the
// GUI scale, and keeps the texts and textures it drew.
package net.minecraft.client.gui;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphics {
    /** A drawn text at its place in GUI units, with each character's colour. */
    public record Text(String text, int x, int y, int[] colors) {}

    public record Blit(ResourceLocation texture, int x, int y) {}

    private static final Map<ResourceLocation, BufferedImage> TEXTURES = new HashMap<>();

    public final BufferedImage image;
    public final List<Text> texts = new ArrayList<>();
    public final List<Blit> blits = new ArrayList<>();
    private final Graphics2D graphics;
    private final double guiScale;
    private final PoseStack pose = new PoseStack();

    public GuiGraphics(Window window) {
        image = new BufferedImage(window.getScreenWidth(), window.getScreenHeight(), BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
        graphics.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 8));
        guiScale = window.getGuiScale();
    }

    public PoseStack pose() {
        return pose;
    }

    private void applyPose() {
        AffineTransform transform = AffineTransform.getScaleInstance(guiScale, guiScale);
        transform.concatenate(pose.last());
        graphics.setTransform(transform);
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        applyPose();
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
                     int textureWidth, int textureHeight) {
        BufferedImage image = TEXTURES.computeIfAbsent(texture, GuiGraphics::loadTexture);
        double sx = image.getWidth() / (double) textureWidth;
        double sy = image.getHeight() / (double) textureHeight;
        applyPose();
        graphics.drawImage(image, x, y, x + width, y + height, (int) (u * sx), (int) (v * sy),
                (int) ((u + width) * sx), (int) ((v + height) * sy), null);
        blits.add(new Blit(texture, x, y));
    }

    private static BufferedImage loadTexture(ResourceLocation texture) {
        String path = "assets/" + texture.getNamespace() + "/" + texture.getPath();
        try (InputStream in = GuiGraphics.class.getClassLoader().getResourceAsStream(path)) {
            // A missing texture throws here; the game logs it and draws its missing-texture
            // pattern instead.
            if (in == null) throw new IllegalStateException("Missing texture " + texture);
            return ImageIO.read(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        drawString(font, Component.literal(text), x, y, color, dropShadow);
    }

    public void drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        drawString(font, FormattedCharSequence.of(text), x, y, color, dropShadow);
    }

    /** A Style's colour replaces the given colour's RGB, as in the game. */
    public void drawString(Font font, FormattedCharSequence text, int x, int y, int color, boolean dropShadow) {
        // dropShadow is ignored in this stub; the game also draws a darker copy offset by one
        // pixel.
        applyPose();
        int[] colors = new int[text.text().length()];
        for (int i = 0; i < colors.length; i++) {
            Style style = text.styles().get(i);
            ResourceLocation fontId = style.getFont();
            if (!fontId.equals(Style.DEFAULT_FONT) && GuiGraphics.class.getClassLoader()
                    .getResource("assets/" + fontId.getNamespace() + "/font/" + fontId.getPath() + ".json") == null) {
                // An unknown font throws here; the game falls back to its missing-font glyphs.
                throw new IllegalStateException("Missing font " + fontId);
            }
            // The game's Font treats a colour whose alpha is below 4 as opaque; this stub keeps
            // that alpha.
            colors[i] = style.getColor() == null ? color : (color & 0xFF000000) | style.getColor();
            graphics.setColor(new Color(colors[i], true));
            graphics.drawString(String.valueOf(text.text().charAt(i)), x + i * Font.ADVANCE, y + 7);
        }
        texts.add(new Text(text.text(), x, y, colors));
    }

    /** Draws the hover text of a Style that has one, beside the mouse. */
    public void renderComponentHoverEffect(Font font, Style style, int mouseX, int mouseY) {
        if (style.getHoverEvent() == null) return;
        // Only text hovers are drawn here; the game also draws item hovers, and entity hovers when
        // advanced tooltips are on.
        Component hover = style.getHoverEvent().text();
        fill(mouseX + 9, mouseY - 15, mouseX + 15 + font.width(hover), mouseY - 12 + font.lineHeight, 0xF0100010);
        drawString(font, hover, mouseX + 12, mouseY - 12, 0xFFFFFFFF, true);
    }
}
