// Stand-in for the host client's panel overlay: renders its panel component.
package net.runelite.client.ui.overlay;

import net.runelite.client.ui.overlay.components.PanelComponent;

import java.awt.Dimension;
import java.awt.Graphics2D;

public abstract class OverlayPanel extends Overlay
{
    protected final PanelComponent panelComponent = new PanelComponent();

    public PanelComponent getPanelComponent()
    {
        return panelComponent;
    }

    @Override
    public Dimension render(Graphics2D graphics)
    {
        return panelComponent.render(graphics);
    }
}
