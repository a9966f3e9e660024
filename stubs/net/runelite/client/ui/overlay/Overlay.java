// Stand-in for the host client's overlay base.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;

public abstract class Overlay
{
    /**
     * Starts DYNAMIC here; RuneLite's overlays start TOP_LEFT.
     */
    private OverlayPosition position = OverlayPosition.DYNAMIC;

    public abstract Dimension render(Graphics2D graphics);

    public OverlayPosition getPosition()
    {
        return position;
    }

    public void setPosition(OverlayPosition position)
    {
        this.position = position;
    }
}
