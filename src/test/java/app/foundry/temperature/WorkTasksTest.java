/*
 * Checks the temperature and tool tasks in the PREFORM world: cooling when the heat is too high,
 * heating when it is too low, hammering and polishing in range, and when each holds back because
 * the player is busy, moving or has no preform.
 */
package app.foundry.temperature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gg.normetro.client.ExampleHost;

import org.junit.Test;

public class WorkTasksTest
{
    private static void assertStarts(String prefix, String tick)
    {
        // The whole tick output serves as the failure message.
        assertTrue(tick, tick.startsWith(prefix));
    }

    @Test
    public void coolsAtTheWaterfallWhenTooHotAndHeatsAtTheLavaWhenTooCold() throws Exception
    {
        // 700 is above the hammer's 400 to 600 range, so object 44631 is used; 390 is below it, so
        // object 44632; 600 is in range, so the hammer station 44619.
        assertStarts("[Controlling Temperature] [object 44631 at 3360,11480,0: ", Worlds.tick(Worlds.start(Worlds.PREFORM, "varbit 13948 700")));
        assertStarts("[Controlling Temperature] [object 44632 at 3370,11480,0: ", Worlds.tick(Worlds.start(Worlds.PREFORM, "varbit 13948 390")));
        assertStarts("[Hammering sword] [object 44619 at 3366,11488,0: ", Worlds.tick(Worlds.start(Worlds.PREFORM, "varbit 13948 600")));
    }

    @Test
    public void stopsAWalkUnderWayOnceNearTheTarget() throws Exception
    {
        ExampleHost host = Worlds.start(Worlds.PREFORM, "varbit 13948 700");
        Worlds.tick(host);
        // On the next tick, while the player is still moving, the task acts without a new action.
        assertEquals("[Controlling Temperature] []", Worlds.tick(host.read("player 3364 11485 moving")));
        // With the heat now 505, inside the range, the walk is stopped by walking to the player's
        // own tile 3364,11485.
        assertEquals("[Controlling Temperature] [walk to 3364,11485,0]", Worlds.tick(host.read("varbit 13948 505")));
    }

    @Test
    public void hammersInRangeAgainAtABonusButNotWhileWorkingOrMoving() throws Exception
    {
        String[] inRange = {"varbit 13948 500"};
        // Already hammering (animation 9455), the task acts but takes no action.
        assertEquals("[Hammering sword] []", Worlds.tick(Worlds.start(Worlds.PREFORM, inRange).read("player 3364 11485 animation=9455")));
        // While moving, even with the heat in range, no task acts.
        assertEquals("[] []", Worlds.tick(Worlds.start(Worlds.PREFORM, inRange).read("player 3364 11485 moving")));
        // The bonus widget 754.77 makes the station be clicked again despite the running
        // animation.
        assertStarts("[Hammering sword] [object 44619 ", Worlds.tick(Worlds.start(Worlds.PREFORM, inRange)
                .read("player 3364 11485 animation=9455", "widget 754.77")));
        // A hidden bonus widget counts as no bonus.
        assertEquals("[] []", Worlds.tick(Worlds.start(Worlds.PREFORM, inRange).read("player 3364 11485 moving", "widget 754.77 hidden")));
    }

    @Test
    public void polishesAtThePolishingStage() throws Exception
    {
        // Progress 500 is the polish stage, and heat 200 lies inside its 100 to 300 range.
        ExampleHost host = Worlds.start(Worlds.PREFORM, "varbit 13949 500", "varbit 13948 200");
        assertStarts("[Polishing sword] [object 44621 at 3362,11490,0: ", Worlds.tick(host));
        // A second tick with nothing changed takes no action.
        assertEquals("[] []", Worlds.tick(host));
        assertEquals("[Polishing sword] []", Worlds.tick(host.read("player 3364 11485 animation=9454")));
        // A shown bonus sends the player back to the polishing station.
        assertStarts("[Polishing sword] [object 44621 ", Worlds.tick(host.read("widget 754.77")));
    }

    @Test
    public void noWorkWithoutThePreform() throws Exception
    {
        ExampleHost host = Worlds.start(Worlds.PREFORM, "varbit 13948 500");
        // Without the preform, no task acts even with the heat in range.
        host.getClient().equipment.clear();
        assertEquals("[] []", Worlds.tick(host));
    }
}
