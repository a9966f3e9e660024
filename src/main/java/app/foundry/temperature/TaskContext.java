package app.foundry.temperature;

import java.util.EnumMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Point;
import net.runelite.api.TileObject;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.widgets.Widgets;

/**
 * Reads the state of the foundry from the game, for every task and overlay.
 */
@Singleton
public class TaskContext
{
    static final int PREFORM_ITEM_ID = 27010;
    static final int FOREMAN_NPC_ID = 11472;
    static final int COMMISSION_VARBIT = 13907;
    static final int CRUCIBLE_FULL_VARBIT = 13913;
    static final int HEAT_VARBIT = 13948;
    static final int PROGRESS_VARBIT = 13949;
    /** Heat and progress both run from 0 to this. */
    static final int MAX_VALUE = 1000;
    static final int FOUNDRY_GROUP = 754;
    static final int HEAT_BAR_CHILD = 24;
    static final int STAGES_CHILD = 75;
    static final int BONUS_CHILD = 77;

    private final Client client;

    @Inject
    public TaskContext(Client client)
    {
        this.client = client;
    }

    public Client getClient()
    {
        return client;
    }

    /**
     * The preform is in the player's hands. The tool tasks and the hand-in act only while it is;
     * the steps done without it (commission, mould, crucible, bank, picking up the sword) only
     * while it is not.
     */
    public boolean hasPreform()
    {
        return Equipment.contains(PREFORM_ITEM_ID);
    }

    /**
     * The index of the sword's current stage, from the progress through the stage bar; -1 with no
     * preform or when every stage is done.
     */
    public int getSlot()
    {
        // A missing stage bar, or one without children, also gives -1.
        Widget stages = Widgets.get(FOUNDRY_GROUP, STAGES_CHILD);
        if (!hasPreform() || stages == null || stages.getChildren() == null)
        {
            return -1;
        }
        int count = stages.getChildren().length;
        // Progress is scaled onto the stage count. With 2 stages, 0 to 499 gives 0 and 500 to 999
        // gives 1. 1000 gives 2, which is past the last stage, so it reads as -1.
        int slot = Vars.getBit(PROGRESS_VARBIT) * count / MAX_VALUE;
        return slot < count ? slot : -1;
    }

    public FoundryTool getCurrentTool()
    {
        int slot = getSlot();
        if (slot == -1)
        {
            return null;
        }
        // The stage's sprite says which tool works it. A sprite that matches no tool gives null.
        int spriteId = Widgets.get(FOUNDRY_GROUP, STAGES_CHILD).getChildren()[slot].getSpriteId();
        for (FoundryTool tool : FoundryTool.values())
        {
            if (tool.getStageSpriteId() == spriteId)
            {
                return tool;
            }
        }
        return null;
    }

    public boolean isActive()
    {
        return hasPreform() && getCurrentTool() != null;
    }

    public int getTemperature()
    {
        // Gives -1 without the preform, so callers can tell "no reading" apart from a heat of 0.
        return hasPreform() ? Vars.getBit(HEAT_VARBIT) : -1;
    }

    /**
     * A tool's heat range, as (low, high), from where its range lies on the heat bar.
     */
    private Point getHeatRange(FoundryTool tool)
    {
        Widget bar = Widgets.get(FOUNDRY_GROUP, HEAT_BAR_CHILD);
        Widget range = Widgets.get(FOUNDRY_GROUP, tool.getHeatRangeChild());
        // The range's pixel span on the bar is scaled to 0 to 1000. A bar 100 wide with a range at
        // x 40 and width 20 gives 400 to 600. Integer division rounds both ends down, and a bar of
        // width 0 throws.
        int low = range.getRelativeX() * MAX_VALUE / bar.getWidth();
        int high = (range.getRelativeX() + range.getWidth()) * MAX_VALUE / bar.getWidth();
        return new Point(low, high);
    }

    public Map<FoundryTool, Point> getHeatRanges()
    {
        Map<FoundryTool, Point> ranges = new EnumMap<>(FoundryTool.class);
        for (FoundryTool tool : FoundryTool.values())
        {
            ranges.put(tool, getHeatRange(tool));
        }
        return ranges;
    }

    /**
     * The middle of the current tool's heat range; -1 with no current tool.
     */
    public int getTargetTemperature()
    {
        FoundryTool tool = getCurrentTool();
        if (tool == null)
        {
            return -1;
        }
        Point range = getHeatRange(tool);
        // Rounded down: a range of 400 to 600 gives 500.
        return (range.getX() + range.getY()) / 2;
    }

    public boolean isTemperatureInRange()
    {
        FoundryTool tool = getCurrentTool();
        if (tool == null)
        {
            return false;
        }
        Point range = getHeatRange(tool);
        int temperature = getTemperature();
        // Both ends count as in range: 400 and 600 are in, 399 and 601 are not.
        return temperature >= range.getX() && temperature <= range.getY();
    }

    /**
     * The game offers a bonus at the current tool.
     */
    public boolean isReady(Client client)
    {
        // Reads through the client passed in, not the injected one. True only while the bonus
        // widget is present and not hidden.
        return Widgets.isVisible(client.getWidget(FOUNDRY_GROUP, BONUS_CHILD));
    }

    public TileObject findTarget()
    {
        FoundryTool tool = getCurrentTool();
        return tool == null ? null : tool.findStation();
    }

    public TileObject getPolishingObject()
    {
        return FoundryTool.POLISH.findStation();
    }

    public boolean hasCommission()
    {
        // Any nonzero value counts as holding a commission.
        return Vars.getBit(COMMISSION_VARBIT) != 0;
    }

    public NPC findForeman()
    {
        return NPCs.getNearest(FOREMAN_NPC_ID);
    }

    /**
     * Invokes that action on the foreman.
     */
    public void sendCommand(String action)
    {
        NPC foreman = findForeman();
        if (foreman != null)
        {
            // Nothing happens when no foreman is found.
            foreman.interact(action);
        }
    }

    public boolean isMouldSet()
    {
        for (MouldPart part : MouldPart.values())
        {
            // A single unset part makes the whole mould unset.
            if (Vars.getBit(part.getVarbit()) == 0)
            {
                return false;
            }
        }
        return true;
    }

    public boolean isCrucibleFull()
    {
        return Vars.getBit(CRUCIBLE_FULL_VARBIT) != 0;
    }

    public boolean needsBars()
    {
        // This is only the inverse of isCrucibleFull. Which bars are carried is not checked here.
        return !isCrucibleFull();
    }
}
