// Stand-in for the host client's local player: plain state the host lays out.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Player
{
    private final WorldPoint worldLocation;
    private boolean moving;
    private int animation = -1;

    public Player(WorldPoint worldLocation)
    {
        this.worldLocation = worldLocation;
    }

    public WorldPoint getWorldLocation()
    {
        return worldLocation;
    }

    public boolean isMoving()
    {
        return moving;
    }

    public void setMoving(boolean moving)
    {
        this.moving = moving;
    }

    public int getAnimation()
    {
        return animation;
    }

    public void setAnimation(int animation)
    {
        this.animation = animation;
    }

    public boolean isAnimating()
    {
        return animation != -1;
    }

    public boolean isIdle()
    {
        return !moving && !isAnimating();
    }

    /** The stand-in's player interacts with no one. */
    public NPC getInteracting()
    {
        return null;
    }
}
