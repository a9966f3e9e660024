// Stand-in for the host client's game client: the world is plain state that the host lays out.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A class of public fields that tests fill in, unlike RuneLite's Client interface, which reads the
 * running game.
 */
public class Client
{
    public Player localPlayer = new Player(new WorldPoint(0, 0, 0));
    public final List<TileObject> objects = new ArrayList<>();
    public final List<NPC> npcs = new ArrayList<>();
    public final Map<Integer, Integer> varbits = new HashMap<>();
    public final Map<Integer, Widget> widgets = new HashMap<>();
    public final Map<Integer, Integer> inventory = new LinkedHashMap<>();
    public final Set<Integer> equipment = new HashSet<>();
    public final List<String> dialogOptions = new ArrayList<>();
    public String dialogText = "";
    public boolean dialogCanContinue;
    public boolean bankOpen;
    public boolean productionOpen;
    public WorldPoint destination;
    /** Every interaction, in order; an interaction changes nothing else. */
    public final List<String> actions = new ArrayList<>();

    public Player getLocalPlayer()
    {
        return localPlayer;
    }

    public int getVarbitValue(int varbit)
    {
        return varbits.getOrDefault(varbit, 0);
    }

    public Widget getWidget(int groupId, int childId)
    {
        return widgets.get(groupId << 16 | childId);
    }

    public Widget addWidget(int groupId, int childId)
    {
        return widgets.computeIfAbsent(groupId << 16 | childId, Widget::new);
    }
}
