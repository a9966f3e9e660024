/*
 * Checks the step tasks: taking a commission, making the mould, pouring, picking up, handing in
 * and resetting the sword. Several cases read more world lines into the same host between ticks,
 * so each tick shows the next step of one task.
 */
package app.foundry.temperature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gg.normetro.client.ExampleHost;

import java.lang.reflect.Field;

import net.runelite.api.coords.WorldPoint;

import org.junit.Test;

public class StepTasksTest
{
    @Test
    public void getsACommissionFromTheForeman() throws Exception
    {
        // The commission varbit 13907 is cleared, so the foreman npc 11472 is spoken to.
        String asked = Worlds.tick(Worlds.start(Worlds.FOUNDRY, "varbit 13907 0"));
        assertTrue(asked, asked.startsWith("[Getting commission] [npc 11472 at 3362,11484,0: "));

        // the dialog's options are the task's own strings, as the task holds them at run time
        Field field = GetCommissionTask.class.getDeclaredField("stringConstants");
        // getDeclaredField finds the field whatever its access, and setAccessible(true) lets it be
        // read even if it is not public; get(null) works because the field is static.
        field.setAccessible(true);
        String[] options = (String[]) field.get(null);
        ExampleHost host = Worlds.start(Worlds.FOUNDRY, "varbit 13907 0");
        host.getClient().dialogOptions.add(options[0]);
        host.getClient().dialogOptions.add(options[1]);
        // With both options on screen, the second one is chosen.
        assertEquals("[Getting commission] [dialog: choose " + options[1] + "]", Worlds.tick(host));
    }

    @Test
    public void makesTheMouldSelectingThenChoosingEachPartInTurn() throws Exception
    {
        // All three mould varbits are cleared and two moulds are listed under 718.9.
        String[] unset = {"varbit 13910 0", "varbit 13911 0", "varbit 13912 0", "widget 718.9.0", "widget 718.9.1"};
        String used = Worlds.tick(Worlds.start(Worlds.FOUNDRY, unset));
        // With the panel not shown, the mould jig object 44777 is used first.
        assertTrue(used, used.startsWith("[Making mould] [object 44777 at 3365,11483,0: "));

        ExampleHost host = Worlds.start(Worlds.FOUNDRY, unset).read("widget 718.2", "widget 718.3", "widget 718.4");
        // The forte tab 718.3 is shown but lacks the selected colour 0xFFFFFF, so it is clicked.
        assertEquals("[Making mould] [widget 718.3: action 0]", Worlds.tick(host));
        host.read("widget 718.3 color=0xffffff");
        // Once the forte tab has the selected colour, the first listed mould, child 0 of 718.9, is
        // chosen.
        assertEquals("[Making mould] [widget 718.9[0]: action 0]", Worlds.tick(host));
        host.read("varbit 13910 1");
        // With the forte's varbit set, the blade tab 718.4 is the next one clicked.
        assertEquals("[Making mould] [widget 718.4: action 0]", Worlds.tick(host));
        host.read("varbit 13911 1", "widget 718.5 color=0xffffff");
        // With the blade set and the tip tab 718.5 shown as selected, the first mould is chosen
        // again.
        assertEquals("[Making mould] [widget 718.9[0]: action 0]", Worlds.tick(host));
    }

    @Test
    public void walksToThePourTileThenLooksForTheCrucible() throws Exception
    {
        ExampleHost host = Worlds.start(Worlds.FOUNDRY, "varbit 13913 1");
        // A full crucible sends the player to the pour tile 3369,11489.
        assertEquals("[Pouring crucible] [walk to 3369,11489,0]", Worlds.tick(host));
        // On the pour tile with no crucible object placed, nothing acts; nothing acts at
        // 3364,11485 with animation 832 either.
        assertEquals("[] []", Worlds.tick(host.read("player 3369 11489")));
        assertEquals("[] []", Worlds.tick(host.read("player 3364 11485 animation=832")));
    }

    @Test
    public void looksForThePreformToPickUp() throws Exception
    {
        // Even with an object offering "Take" at 3363,11485, no task acts in this tick.
        assertEquals("[] []", Worlds.tick(Worlds.start(Worlds.FOUNDRY, "object 44778 3363 11485 Take", "varbit 13913 1",
                "player 3369 11489")));
    }

    @Test
    public void handsInTheFinishedSword() throws Exception
    {
        // Progress 1000 gives slot -1, so there is no tool stage and the sword is handed in
        // through the continue dialog.
        String handIn = Worlds.tick(Worlds.start(Worlds.PREFORM, "varbit 13949 1000"));
        assertTrue(handIn, handIn.startsWith("[Handing in sword] [dialog: invoke [NPC_CONTINUE, PLAIN_CONTINUE"));
        // While the player shows animation 827, the hand-in does not act again.
        assertEquals("[] []", Worlds.tick(Worlds.start(Worlds.PREFORM, "varbit 13949 1000", "player 3364 11485 animation=827")));
    }

    @Test
    public void resetsTheSwordUntilThePreformIsGone() throws Exception
    {
        ExampleHost host = Worlds.start(Worlds.PREFORM, "chat GAMEMESSAGE a game message");
        host.post();
        // A plain game message posted through the event bus does not start a reset.
        assertFalse(host.getPlugin().isResetting());

        host.getPlugin().setResetting(true);
        String asked = Worlds.tick(host);
        // With the resetting flag set, the foreman is spoken to first.
        assertTrue(asked, asked.startsWith("[Resetting Sword] [npc 11472 at 3362,11484,0: "));
        assertEquals("[Resetting Sword] [dialog: continue]", Worlds.tick(host.read("dialog continue")));
        host.getClient().destination = new WorldPoint(3400, 11400, 0);
        // While the player is moving towards a distant destination, nothing acts.
        assertEquals("[] []", Worlds.tick(host.read("player 3364 11485 moving")));

        host.getClient().equipment.clear();
        // Once the preform is gone, the reset task acts without taking any action and clears the
        // flag.
        assertEquals("[Resetting Sword] []", Worlds.tick(host));
        assertFalse(host.getPlugin().isResetting());
    }
}
