// Stand-in for Minecraft's chat Component: text with a Style, followed by sibling components.
package net.minecraft.network.chat;

import java.util.List;
import java.util.function.BiConsumer;

public interface Component {
    static MutableComponent literal(String text) {
        return new MutableComponent(text);
    }

    String getString();

    Style getStyle();

    List<Component> getSiblings();

    MutableComponent copy();

    /** Hands each piece of text on with its Style, filled in from the parent's. */
    void visit(BiConsumer<String, Style> output, Style parent);
}
