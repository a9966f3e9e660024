// Stand-in for the host client's NPC queries: the nearest to the local player.
package net.unethicalite.api.entities;

import net.runelite.api.NPC;
import net.unethicalite.client.Static;

import java.util.Arrays;
import java.util.Comparator;

public final class NPCs
{
    private NPCs()
    {
    }

    public static NPC getNearest(int... ids)
    {
        return Static.getClient().npcs.stream().filter(n -> Arrays.stream(ids).anyMatch(id -> id == n.getId()))
                .min(Comparator.comparingInt(n -> n.getWorldLocation().distanceTo(Players.getLocal().getWorldLocation())))
                .orElse(null);
    }
}
