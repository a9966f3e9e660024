// Stand-in for the host client's inventory queries.
package net.unethicalite.api.items;

import net.unethicalite.client.Static;

import java.util.Arrays;

public final class Inventory
{
    private Inventory()
    {
    }

    public static int getCount(int itemId)
    {
        return Static.getClient().inventory.getOrDefault(itemId, 0);
    }

    public static boolean contains(int... itemIds)
    {
        return Arrays.stream(itemIds).anyMatch(id -> getCount(id) > 0);
    }
}
