// Stand-in for the host client's panel entry: draws one line.
package net.runelite.client.ui.overlay.components;

import java.awt.Graphics2D;

public interface LayoutableRenderableEntity
{
    void render(Graphics2D graphics, int x, int y);
}
