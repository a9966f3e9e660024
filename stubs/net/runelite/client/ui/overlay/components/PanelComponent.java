// Stand-in for the host client's panel component: draws its entries one line each.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class PanelComponent
{
    private static final int LINE_HEIGHT = 16;

    private final List<LayoutableRenderableEntity> children = new ArrayList<>();
    private Dimension preferredSize = new Dimension(129, 0);

    public List<LayoutableRenderableEntity> getChildren()
    {
        return children;
    }

    public void setPreferredSize(Dimension preferredSize)
    {
        this.preferredSize = preferredSize;
    }

    public Dimension render(Graphics2D graphics)
    {
        int y = 0;
        for (LayoutableRenderableEntity child : children)
        {
            y += LINE_HEIGHT;
            child.render(graphics, 4, y);
        }
        return new Dimension(preferredSize.width, y);
    }
}
