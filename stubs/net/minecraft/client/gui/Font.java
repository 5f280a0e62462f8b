// Stand-in for Minecraft's Font: a fixed advance per character and lines of 9; split word-wraps.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.StringSplitter;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public static final int ADVANCE = 6;
    public final int lineHeight = 9;

    public int width(String text) {
        return text.length() * ADVANCE;
    }

    public int width(Component text) {
        return width(text.getString());
    }

    public StringSplitter getSplitter() {
        return new StringSplitter();
    }

    /** Wraps at the last space that fits, or in the word when none does; each character keeps its Style. */
    public List<FormattedCharSequence> split(Component text, int maxWidth) {
        FormattedCharSequence all = FormattedCharSequence.of(text);
        String chars = all.text();
        int perLine = Math.max(1, maxWidth / ADVANCE);
        List<FormattedCharSequence> lines = new ArrayList<>();
        int start = 0;
        while (start < chars.length()) {
            int end = Math.min(chars.length(), start + perLine);
            if (end < chars.length()) {
                int space = chars.lastIndexOf(' ', end);
                if (space > start) end = space;
            }
            lines.add(all.subSequence(start, end));
            start = end < chars.length() && chars.charAt(end) == ' ' ? end + 1 : end;
        }
        return lines;
    }
}
