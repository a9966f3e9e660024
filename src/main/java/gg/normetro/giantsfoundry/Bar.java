package gg.normetro.giantsfoundry;

/**
 * The bars the crucible takes: each bar's item id and its entry in the crucible's production menu.
 */
public enum Bar
{
    /**
     * The item id is what the bank withdraws and the inventory counts. The option text is the
     * entry picked in the crucible's production menu.
     */
    BRONZE(2349, "Bronze bar"),
    IRON(2351, "Iron bar"),
    STEEL(2353, "Steel bar"),
    MITHRIL(2359, "Mithril bar"),
    ADAMANTITE(2361, "Adamantite bar"),
    RUNITE(2363, "Runite bar");

    private final int itemId;
    private final String productionOption;

    Bar(int itemId, String productionOption)
    {
        this.itemId = itemId;
        this.productionOption = productionOption;
    }

    public int getItemId()
    {
        return itemId;
    }

    public String getProductionOption()
    {
        return productionOption;
    }
}
