// Stand-in for the host client's overlay manager and renderer: one overlay's exception is logged and the others still render.
package net.runelite.client.ui.overlay;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class OverlayManager
{
    private final List<Overlay> overlays = new ArrayList<>();

    public void add(Overlay overlay)
    {
        overlays.add(overlay);
    }

    public void remove(Overlay overlay)
    {
        overlays.remove(overlay);
    }

    public List<Overlay> getOverlays()
    {
        return overlays;
    }

    /** Renders one frame; each panel starts it empty. */
    public void render(Graphics2D graphics)
    {
        for (Overlay overlay : overlays)
        {
            if (overlay instanceof OverlayPanel)
            {
                ((OverlayPanel) overlay).getPanelComponent().getChildren().clear();
            }
            try
            {
                overlay.render(graphics);
            }
            catch (RuntimeException e)
            {
                System.err.println("Uncaught exception in overlay " + overlay.getClass().getSimpleName() + ": " + e);
            }
        }
    }
}
