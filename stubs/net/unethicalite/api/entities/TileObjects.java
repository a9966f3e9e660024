// Stand-in for the host client's object queries: the nearest to the local player.
package net.unethicalite.api.entities;

import net.runelite.api.TileObject;
import net.unethicalite.client.Static;

import java.util.Arrays;
import java.util.Comparator;
import java.util.function.Predicate;

public final class TileObjects
{
    private TileObjects()
    {
    }

    public static TileObject getNearest(Predicate<TileObject> filter)
    {
        return Static.getClient().objects.stream().filter(filter)
                .min(Comparator.comparingInt(o -> o.getWorldLocation().distanceTo(Players.getLocal().getWorldLocation())))
                .orElse(null);
    }

    public static TileObject getNearest(int... ids)
    {
        return getNearest(o -> Arrays.stream(ids).anyMatch(id -> id == o.getId()));
    }
}
