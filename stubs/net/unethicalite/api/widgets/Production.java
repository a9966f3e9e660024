// Stand-in for the host client's production menu: a choice is written to the action list.
package net.unethicalite.api.widgets;

import net.unethicalite.client.Static;

public final class Production
{
    private Production()
    {
    }

    public static boolean isOpen()
    {
        return Static.getClient().productionOpen;
    }

    public static void chooseOption(String option)
    {
        Static.getClient().actions.add("production: choose " + option);
    }
}
