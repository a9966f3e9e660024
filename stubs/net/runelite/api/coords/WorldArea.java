// Stand-in for the host client's world area.
package net.runelite.api.coords;

public class WorldArea
{
    private final WorldPoint southWest;
    private final int width;
    private final int height;

    public WorldArea(WorldPoint southWest, int width, int height)
    {
        this.southWest = southWest;
        this.width = width;
        this.height = height;
    }

    public boolean contains(WorldPoint point)
    {
        return point.getPlane() == southWest.getPlane() && gapX(point) == 0 && gapY(point) == 0;
    }

    /** The point touches a side of the area, not a corner. */
    public boolean isInMeleeDistance(WorldPoint point)
    {
        return point.getPlane() == southWest.getPlane() && gapX(point) + gapY(point) == 1;
    }

    private int gapX(WorldPoint point)
    {
        return Math.max(0, Math.max(southWest.getX() - point.getX(), point.getX() - (southWest.getX() + width - 1)));
    }

    private int gapY(WorldPoint point)
    {
        return Math.max(0, Math.max(southWest.getY() - point.getY(), point.getY() - (southWest.getY() + height - 1)));
    }
}
