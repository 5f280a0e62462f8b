// Stand-in for the game's options: whether the GUI is hidden (F1) and whether chat links open (on by default).
package net.minecraft.client;

public class Options {
    public boolean hideGui;
    private final OptionInstance<Boolean> chatLinks = new OptionInstance<>(true);

    public OptionInstance<Boolean> chatLinks() {
        return chatLinks;
    }
}
