package app.foundry.temperature;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;

/**
 * The tools a sword's stages are worked at: each with its station, the sprite that marks its stage
 * in the stage bar and the widget that shows its heat range on the heat bar.
 */
public enum FoundryTool
{
    /**
     * The sprite ids must match the children of the stage bar. getCurrentTool finds a stage's tool
     * by its sprite, so a stage with any other sprite has no tool.
     */
    HAMMER(44619, 4442, 25),
    POLISH(44621, 4444, 27);

    private final int objectId;
    private final int stageSpriteId;
    private final int heatRangeChild;

    FoundryTool(int objectId, int stageSpriteId, int heatRangeChild)
    {
        this.objectId = objectId;
        this.stageSpriteId = stageSpriteId;
        this.heatRangeChild = heatRangeChild;
    }

    public int getStageSpriteId()
    {
        return stageSpriteId;
    }

    public int getHeatRangeChild()
    {
        return heatRangeChild;
    }

    /**
     * The nearest station of this tool.
     */
    public TileObject findStation()
    {
        return TileObjects.getNearest(objectId);
    }
}
