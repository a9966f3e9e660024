// Stand-in for the host client's title component: one coloured text.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;

public class TitleComponent implements LayoutableRenderableEntity
{
    private final String text;
    private final Color color;

    private TitleComponent(String text, Color color)
    {
        this.text = text;
        this.color = color;
    }

    public static Builder builder()
    {
        return new Builder();
    }

    @Override
    public void render(Graphics2D graphics, int x, int y)
    {
        graphics.setColor(color);
        graphics.drawString(String.valueOf(text), x, y);
    }

    @Override
    public String toString()
    {
        return "title: " + text;
    }

    public static class Builder
    {
        private String text;
        private Color color = Color.WHITE;

        public Builder text(String text)
        {
            this.text = text;
            return this;
        }

        public Builder color(Color color)
        {
            this.color = color;
            return this;
        }

        public TitleComponent build()
        {
            return new TitleComponent(text, color);
        }
    }
}
