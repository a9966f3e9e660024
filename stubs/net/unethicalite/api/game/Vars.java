// Stand-in for the host client's varbit queries.
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public final class Vars
{
    private Vars()
    {
    }

    public static int getBit(int varbit)
    {
        return Static.getClient().getVarbitValue(varbit);
    }
}
