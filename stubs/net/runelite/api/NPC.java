// Stand-in for the host client's NPC: an interaction is written to the client's action list.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class NPC
{
    private final int id;
    private final WorldPoint worldLocation;

    public NPC(int id, WorldPoint worldLocation)
    {
        this.id = id;
        this.worldLocation = worldLocation;
    }

    public int getId()
    {
        return id;
    }

    public WorldPoint getWorldLocation()
    {
        return worldLocation;
    }

    public void interact(String action)
    {
        Static.getClient().actions.add(this + ": " + action);
    }

    @Override
    public String toString()
    {
        return "npc " + id + " at " + worldLocation;
    }
}
