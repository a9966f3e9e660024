// Stand-in for the host client's game object: an interaction is written to the client's action list.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

import java.awt.Rectangle;
import java.awt.Shape;
import java.util.Arrays;
import java.util.List;

public class TileObject
{
    /** Pixels a tile takes on the stand-in's top-down frame. */
    public static final int TILE_SIZE = 10;

    private final int id;
    private final WorldPoint worldLocation;
    private final List<String> actions;

    public TileObject(int id, WorldPoint worldLocation, String... actions)
    {
        this.id = id;
        this.worldLocation = worldLocation;
        this.actions = Arrays.asList(actions);
    }

    public int getId()
    {
        return id;
    }

    public WorldPoint getWorldLocation()
    {
        return worldLocation;
    }

    public boolean hasAction(String... names)
    {
        return Arrays.stream(names).anyMatch(actions::contains);
    }

    public void interact(String action)
    {
        Static.getClient().actions.add(this + ": " + action);
    }

    public Shape getClickbox()
    {
        // A 10-pixel square set by the tile's offset in its 64-tile region, e.g. x 3205 gives 50;
        // RuneLite projects the model instead.
        return new Rectangle(worldLocation.getX() % 64 * TILE_SIZE, worldLocation.getY() % 64 * TILE_SIZE, TILE_SIZE, TILE_SIZE);
    }

    @Override
    public String toString()
    {
        return "object " + id + " at " + worldLocation;
    }
}
