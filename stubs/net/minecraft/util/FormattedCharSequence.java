// Stand-in for Minecraft's FormattedCharSequence: characters, each with its Style.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;

/**
 * Minecraft's is an interface that streams styled characters, with no subSequence.
 */
public record FormattedCharSequence(String text, List<Style> styles) {
    public static FormattedCharSequence of(Component component) {
        StringBuilder text = new StringBuilder();
        List<Style> styles = new ArrayList<>();
        component.visit((piece, style) -> {
            text.append(piece);
            piece.chars().forEach(c -> styles.add(style));
        }, Style.EMPTY);
        return new FormattedCharSequence(text.toString(), styles);
    }

    public FormattedCharSequence subSequence(int start, int end) {
        return new FormattedCharSequence(text.substring(start, end), styles.subList(start, end));
    }
}
