// Stand-in for Forge's in-game GUI: renders its overlays in order, skipping those whose
// RenderGuiOverlayEvent.Pre is canceled, and knows the ids it rendered.
package net.minecraftforge.client.gui.overlay;

import com.mojang.blaze3d.platform.Window;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

public class ForgeGui {
    private final Minecraft minecraft;
    private final List<NamedGuiOverlay> overlays;
    public final List<ResourceLocation> rendered = new ArrayList<>();

    public ForgeGui(Minecraft minecraft, List<NamedGuiOverlay> overlays) {
        this.minecraft = minecraft;
        this.overlays = overlays;
    }

    public Minecraft getMinecraft() {
        return minecraft;
    }

    /**
     * Posts no RenderGuiOverlayEvent.Post here, which Forge sends after each overlay.
     */
    public void render(GuiGraphics guiGraphics, float partialTick) {
        rendered.clear();
        Window window = minecraft.getWindow();
        for (NamedGuiOverlay overlay : overlays) {
            if (MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(overlay))) continue;
            overlay.overlay().render(this, guiGraphics, partialTick, window.getGuiScaledWidth(), window.getGuiScaledHeight());
            rendered.add(overlay.id());
        }
    }
}
