/*
 * Builds a TaskContext directly on ExampleHost's client, without starting the plugin, and checks
 * its readings of stage, tool, heat range, mould and crucible against the PREFORM and FOUNDRY
 * worlds.
 */
package app.foundry.temperature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gg.normetro.client.ExampleHost;

import org.junit.Test;

public class TaskContextTest
{
    private static TaskContext read(String[] world, String... more)
    {
        // The extra lines are read after the world's lines, so a varbit they name replaces the
        // world's value, for example progress 0 becoming 499.
        return new TaskContext(new ExampleHost().read(world).read(more).getClient());
    }

    @Test
    public void stageAndToolFollowTheProgress()
    {
        // The stage bar has two children, so slot = 499 * 2 / 1000 = 0, whose sprite 4442 is the
        // hammer's.
        TaskContext context = read(Worlds.PREFORM, "varbit 13949 499");
        assertEquals(0, context.getSlot());
        assertEquals(FoundryTool.HAMMER, context.getCurrentTool());

        // 500 * 2 / 1000 = 1, the child with sprite 4444, the polish.
        context = read(Worlds.PREFORM, "varbit 13949 500");
        assertEquals(1, context.getSlot());
        assertEquals(FoundryTool.POLISH, context.getCurrentTool());

        // 1000 * 2 / 1000 = 2 is not below the count of 2, so the slot is -1 and every reading
        // built on the tool is empty.
        context = read(Worlds.PREFORM, "varbit 13949 1000");
        assertEquals(-1, context.getSlot());
        assertNull(context.getCurrentTool());
        assertFalse(context.isActive());
        assertEquals(-1, context.getTargetTemperature());
    }

    @Test
    public void nothingIsReadWithoutThePreform()
    {
        TaskContext context = read(Worlds.PREFORM, "varbit 13948 500");
        // Clearing the equipment removes preform 27010, so every reading gives its empty value
        // even though heat 500 is set.
        context.getClient().equipment.clear();
        assertEquals(-1, context.getSlot());
        assertNull(context.getCurrentTool());
        assertEquals(-1, context.getTemperature());
        assertFalse(context.isTemperatureInRange());
        assertNull(context.findTarget());
    }

    @Test
    public void rangesAreReadFromTheHeatBarAndTheTargetIsTheMiddle()
    {
        TaskContext context = read(Worlds.PREFORM, "varbit 13948 400");
        // The bar is 100 wide and the hammer's range starts at x 40 and is 20 wide: 40 * 1000 /
        // 100 = 400 and 60 * 1000 / 100 = 600; the polish range ends at (10 + 20) * 1000 / 100 =
        // 300.
        assertEquals(400, context.getHeatRanges().get(FoundryTool.HAMMER).getX());
        assertEquals(600, context.getHeatRanges().get(FoundryTool.HAMMER).getY());
        assertEquals(300, context.getHeatRanges().get(FoundryTool.POLISH).getY());
        // (400 + 600) / 2 = 500.
        assertEquals(500, context.getTargetTemperature());
        assertTrue(context.isTemperatureInRange());
        // Both bounds are inclusive: 600 is in range, while 399 and 601 are not.
        assertTrue(read(Worlds.PREFORM, "varbit 13948 600").isTemperatureInRange());
        assertFalse(read(Worlds.PREFORM, "varbit 13948 399").isTemperatureInRange());
        assertFalse(read(Worlds.PREFORM, "varbit 13948 601").isTemperatureInRange());
    }

    @Test
    public void mouldIsSetOnlyWithEveryPart()
    {
        assertTrue(read(Worlds.FOUNDRY).isMouldSet());
        // Clearing the blade's varbit alone is enough to leave the mould unset.
        assertFalse(read(Worlds.FOUNDRY, "varbit 13911 0").isMouldSet());
        // FOUNDRY has no crucible-full varbit, so it reads as 0 and bars are needed.
        assertTrue(read(Worlds.FOUNDRY).needsBars());
        assertFalse(read(Worlds.FOUNDRY, "varbit 13913 1").needsBars());
    }
}
