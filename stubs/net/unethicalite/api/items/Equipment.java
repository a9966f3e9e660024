// Stand-in for the host client's equipment queries.
package net.unethicalite.api.items;

import net.unethicalite.client.Static;

import java.util.Arrays;

public final class Equipment
{
    private Equipment()
    {
    }

    public static boolean contains(int... itemIds)
    {
        return Arrays.stream(itemIds).anyMatch(Static.getClient().equipment::contains);
    }
}
