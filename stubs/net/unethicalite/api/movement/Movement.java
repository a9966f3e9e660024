// Stand-in for the host client's movement: keeps the destination it is given, as the client does.
package net.unethicalite.api.movement;

import net.runelite.api.Client;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public final class Movement
{
    /** Tiles from the destination at which a walk is due again. */
    private static final int NEAR_DESTINATION = 3;

    private Movement()
    {
    }

    public static void setDestination(WorldPoint destination)
    {
        Client client = Static.getClient();
        client.destination = destination;
        client.actions.add("walk to " + destination);
    }

    public static WorldPoint getDestination()
    {
        return Static.getClient().destination;
    }

    /** A new step is due: the player stands, or has no destination or is near it. */
    public static boolean shouldWalk()
    {
        Player player = Static.getClient().getLocalPlayer();
        WorldPoint destination = getDestination();
        return !player.isMoving() || destination == null
                || player.getWorldLocation().distanceTo(destination) <= NEAR_DESTINATION;
    }
}
