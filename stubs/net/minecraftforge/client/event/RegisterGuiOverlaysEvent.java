// Stand-in for Forge's RegisterGuiOverlaysEvent: places a mod's overlays in the render order.
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RegisterGuiOverlaysEvent extends Event {
    private final List<NamedGuiOverlay> overlays;
    private final String namespace;

    /**
     * The namespace is passed in here; Forge takes the active mod's.
     */
    public RegisterGuiOverlaysEvent(List<NamedGuiOverlay> overlays, String namespace) {
        this.overlays = overlays;
        this.namespace = namespace;
    }

    /**
     * Has no duplicate-id check here; Forge rejects an id already registered.
     */
    public void registerAbove(ResourceLocation other, String id, IGuiOverlay overlay) {
        for (int i = 0; i < overlays.size(); i++) {
            if (overlays.get(i).id().equals(other)) {
                overlays.add(i + 1, new NamedGuiOverlay(new ResourceLocation(namespace, id), overlay));
                return;
            }
        }
        throw new IllegalArgumentException("No overlay " + other);
    }

    public void registerAboveAll(String id, IGuiOverlay overlay) {
        overlays.add(new NamedGuiOverlay(new ResourceLocation(namespace, id), overlay));
    }
}
