// Stand-in for Minecraft's StringSplitter: the Style under an x in a line of text.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;

public class StringSplitter {
    public Style componentStyleAtWidth(FormattedCharSequence line, int x) {
        int index = x / Font.ADVANCE;
        return x >= 0 && index < line.text().length() ? line.styles().get(index) : null;
    }
}
