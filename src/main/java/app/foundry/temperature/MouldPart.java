package app.foundry.temperature;

import net.runelite.api.widgets.Widget;
import net.unethicalite.api.widgets.Widgets;

/**
 * The parts of the sword mould, each with the varbit that is set once its mould is set and its tab
 * in the mould jig panel.
 */
public enum MouldPart
{
    /**
     * The varbit is nonzero once that part's mould is set. isMouldSet needs all three to be set.
     */
    FORTE(13910, 3),
    BLADE(13911, 4),
    TIP(13912, 5);

    /** The child of the mould jig panel that lists the moulds of the open tab. */
    private static final int MOULD_LIST_CHILD = 9;
    /** Text colour of the open tab. */
    private static final int SELECTED_TAB_COLOR = 0xFFFFFF;

    private final int varbit;
    private final int tabChild;

    MouldPart(int varbit, int tabChild)
    {
        this.varbit = varbit;
        this.tabChild = tabChild;
    }

    public int getVarbit()
    {
        return varbit;
    }

    public boolean isSelected()
    {
        // The open tab is told apart only by its white text. A tab that is not visible counts as
        // not selected.
        Widget tab = Widgets.get(FoundryWidgetReader.rootGroup, tabChild);
        return Widgets.isVisible(tab) && tab.getTextColor() == SELECTED_TAB_COLOR;
    }

    public void select()
    {
        Widgets.get(FoundryWidgetReader.rootGroup, tabChild).interact(0);
    }

    /**
     * Picks the first mould the panel offers.
     */
    public void choose()
    {
        Widget[] moulds = Widgets.get(FoundryWidgetReader.rootGroup, MOULD_LIST_CHILD).getChildren();
        // With an empty or absent list, nothing is chosen.
        if (moulds != null && moulds.length > 0)
        {
            moulds[0].interact(0);
        }
    }
}
