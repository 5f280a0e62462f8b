// Stand-in for Forge's InputEvent: a mouse button pressed or released.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent {
    public static class MouseButton {
        /**
         * Has no getModifiers here, which Forge's MouseButton.Pre has.
         */
        public static class Pre extends Event {
            private final int button;
            private final int action;

            public Pre(int button, int action) {
                this.button = button;
                this.action = action;
            }

            public int getButton() {
                return button;
            }

            public int getAction() {
                return action;
            }
        }
    }
}
