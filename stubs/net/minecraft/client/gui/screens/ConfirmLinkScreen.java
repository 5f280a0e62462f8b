// Stand-in for Minecraft's ConfirmLinkScreen: asks before a link opens; its buttons answer the callback.
package net.minecraft.client.gui.screens;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;

public class ConfirmLinkScreen extends Screen {
    private final BooleanConsumer callback;

    /**
     * Unlike Minecraft, url and trusted are ignored.
     */
    public ConfirmLinkScreen(BooleanConsumer callback, String url, boolean trusted) {
        this.callback = callback;
    }

    public void confirm(boolean accepted) {
        callback.accept(accepted);
    }
}
