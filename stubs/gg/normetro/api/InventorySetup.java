// Stand-in for the host bot client's inventory setup: items and amounts to carry, withdrawn from the bank.
package gg.normetro.api;

import java.util.LinkedHashMap;
import java.util.Map;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

public class InventorySetup
{
    private final Map<Integer, Integer> amounts = new LinkedHashMap<>();

    public void add(int itemId, int amount)
    {
        amounts.merge(itemId, amount, Integer::sum);
    }

    public boolean matchesInventory()
    {
        return amounts.entrySet().stream().allMatch(e -> Inventory.getCount(e.getKey()) >= e.getValue());
    }

    /** Withdraws what the inventory lacks of each item. */
    public void withdraw()
    {
        amounts.forEach((itemId, amount) ->
        {
            int missing = amount - Inventory.getCount(itemId);
            if (missing > 0)
            {
                Bank.withdraw(itemId, missing);
            }
        });
    }
}
