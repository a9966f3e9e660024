// Stand-in for the host client's bank: opening, closing and withdrawing are written to the action list.
package net.unethicalite.api.items;

import net.unethicalite.client.Static;

public final class Bank
{
    private Bank()
    {
    }

    public static boolean isOpen()
    {
        return Static.getClient().bankOpen;
    }

    public static void open()
    {
        Static.getClient().actions.add("bank: open");
    }

    public static void close()
    {
        Static.getClient().actions.add("bank: close");
    }

    public static void withdraw(int itemId, int amount)
    {
        Static.getClient().actions.add("bank: withdraw " + amount + " x " + itemId);
    }
}
