// Stand-in for Minecraft's Style: an RGB colour, a font, click and hover events; what is unset
// comes from the parent Style.
package net.minecraft.network.chat;

import net.minecraft.resources.ResourceLocation;

/**
 * Holds only colour, font, click and hover here; Minecraft's Style also has bold, italic and other
 * flags.
 */
public final class Style {
    public static final ResourceLocation DEFAULT_FONT = new ResourceLocation("minecraft", "default");
    public static final Style EMPTY = new Style(null, null, null, null);

    private final Integer color;
    private final ResourceLocation font;
    private final ClickEvent clickEvent;
    private final HoverEvent hoverEvent;

    private Style(Integer color, ResourceLocation font, ClickEvent clickEvent, HoverEvent hoverEvent) {
        this.color = color;
        this.font = font;
        this.clickEvent = clickEvent;
        this.hoverEvent = hoverEvent;
    }

    public Style withColor(int rgb) {
        return new Style(rgb & 0xFFFFFF, font, clickEvent, hoverEvent);
    }

    public Style withFont(ResourceLocation font) {
        return new Style(color, font, clickEvent, hoverEvent);
    }

    public Style withClickEvent(ClickEvent clickEvent) {
        return new Style(color, font, clickEvent, hoverEvent);
    }

    public Style withHoverEvent(HoverEvent hoverEvent) {
        return new Style(color, font, clickEvent, hoverEvent);
    }

    public Style applyTo(Style parent) {
        return new Style(color != null ? color : parent.color, font != null ? font : parent.font,
                clickEvent != null ? clickEvent : parent.clickEvent, hoverEvent != null ? hoverEvent : parent.hoverEvent);
    }

    /**
     * Gives a plain Integer here; Minecraft's Style gives a TextColor.
     */
    public Integer getColor() {
        return color;
    }

    public ResourceLocation getFont() {
        return font != null ? font : DEFAULT_FONT;
    }

    public ClickEvent getClickEvent() {
        return clickEvent;
    }

    public HoverEvent getHoverEvent() {
        return hoverEvent;
    }
}
