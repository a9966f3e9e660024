// Stand-in for the host client's widget: plain state the host lays out; an interaction is written to the action list.
package net.runelite.api.widgets;

import net.unethicalite.client.Static;

public class Widget
{
    private final int id;
    private int index = -1;
    private boolean hidden;
    private String text = "";
    private int textColor;
    private int spriteId = -1;
    private int relativeX;
    private int width;
    private Widget[] children;

    public Widget(int id)
    {
        this.id = id;
    }

    public boolean isVisible()
    {
        // Checks only this widget's own flag, while RuneLite also counts a widget as hidden when
        // any parent is hidden.
        return !hidden;
    }

    public void setHidden(boolean hidden)
    {
        this.hidden = hidden;
    }

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public int getTextColor()
    {
        return textColor;
    }

    public void setTextColor(int textColor)
    {
        this.textColor = textColor;
    }

    public int getSpriteId()
    {
        return spriteId;
    }

    public void setSpriteId(int spriteId)
    {
        this.spriteId = spriteId;
    }

    public int getRelativeX()
    {
        return relativeX;
    }

    public void setRelativeX(int relativeX)
    {
        this.relativeX = relativeX;
    }

    public int getWidth()
    {
        return width;
    }

    public void setWidth(int width)
    {
        this.width = width;
    }

    public Widget[] getChildren()
    {
        return children;
    }

    /** The dynamic child at that index, added with the ones before it where they are missing. */
    public Widget getOrAddChild(int index)
    {
        if (children == null || children.length <= index)
        {
            Widget[] grown = new Widget[index + 1];
            for (int i = 0; i < grown.length; i++)
            {
                grown[i] = children != null && i < children.length ? children[i] : new Widget(id);
                grown[i].index = i;
            }
            children = grown;
        }
        return children[index];
    }

    public void interact(int actionIndex)
    {
        Static.getClient().actions.add(this + ": action " + actionIndex);
    }

    @Override
    public String toString()
    {
        return "widget " + (id >>> 16) + "." + (id & 0xFFFF) + (index == -1 ? "" : "[" + index + "]");
    }
}
