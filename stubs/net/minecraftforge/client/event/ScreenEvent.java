// Stand-in for Forge's ScreenEvent: the mouse wheel turned while a screen is open.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

public class ScreenEvent {
    public static class MouseScrolled {
        /**
         * Has no mouse position here, which Forge's MouseScrolled.Pre reports.
         */
        public static class Pre extends Event {
            private final Screen screen;
            private final double scrollDelta;

            public Pre(Screen screen, double scrollDelta) {
                this.screen = screen;
                this.scrollDelta = scrollDelta;
            }

            public Screen getScreen() {
                return screen;
            }

            public double getScrollDelta() {
                return scrollDelta;
            }
        }
    }
}
