/*
 * Runs one tick in the FOUNDRY world (mould set, commission held, crucible and mould jig placed)
 * with different bars, bank states and varbits, and checks which bar task acts and what it does.
 * Worlds.tick gives the tasks that acted in brackets, then the client actions they took.
 */
package app.foundry.temperature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BarTasksTest
{
    @Test
    public void opensTheBankWhenABarIsMissing() throws Exception
    {
        // FOUNDRY carries no bars, so with the bank closed the first step is opening it.
        assertEquals("[Opening bank] [bank: open]", Worlds.tick(Worlds.start(Worlds.FOUNDRY)));
    }

    @Test
    public void noBankWithBothBarsAFullCrucibleOrNoMould() throws Exception
    {
        // One of each bar is enough to keep the bank shut here, although the default amounts are
        // 14 each.
        assertFalse(Worlds.tick(Worlds.start(Worlds.FOUNDRY, "inventory 2359 1", "inventory 2361 1")).contains("bank"));
        // The crucible-full varbit is set, so no bars are needed.
        assertFalse(Worlds.tick(Worlds.start(Worlds.FOUNDRY, "varbit 13913 1")).contains("bank"));
        // The tip's mould varbit is cleared, and even an open bank is then neither used nor
        // closed.
        assertFalse(Worlds.tick(Worlds.start(Worlds.FOUNDRY, "varbit 13912 0", "bank open")).contains("bank"));
    }

    @Test
    public void withdrawsOnlyWhatIsMissingThenClosesTheBank() throws Exception
    {
        // Only the shortfall is withdrawn: 14 - 4 = 10 mithril and all 14 adamantite.
        assertEquals("[Banking for bars] [bank: withdraw 10 x 2359, bank: withdraw 14 x 2361]",
                Worlds.tick(Worlds.start(Worlds.FOUNDRY, "bank open", "inventory 2359 4")));
        // Once both amounts are met, with more adamantite than needed, the open bank is closed
        // instead.
        assertEquals("[Banking for bars] [bank: close]",
                Worlds.tick(Worlds.start(Worlds.FOUNDRY, "bank open", "inventory 2359 14", "inventory 2361 20")));
    }

    @Test
    public void fillsTheCrucibleWithThePrimaryBarFirst() throws Exception
    {
        // With both bars held and the production menu closed, the crucible object 44776 is used
        // first.
        String fill = Worlds.tick(Worlds.start(Worlds.FOUNDRY, "inventory 2359 14", "inventory 2361 14"));
        assertTrue(fill, fill.startsWith("[Filling crucible] [object 44776 at 3366,11484,0: "));

        assertEquals("[Filling crucible] [production: choose Mithril bar]",
                Worlds.tick(Worlds.start(Worlds.FOUNDRY, "inventory 2359 14", "inventory 2361 14", "production open")));
        // With mithril gone, the fill picks adamantite and, in the same tick, the bank is opened
        // because mithril is missing.
        assertEquals("[Filling crucible, Opening bank] [production: choose Adamantite bar, bank: open]",
                Worlds.tick(Worlds.start(Worlds.FOUNDRY, "inventory 2361 14", "production open")));
    }

    @Test
    public void noFillWhileThePanelShowsTheBankIsOpenOrTheCrucibleIsFull() throws Exception
    {
        String primary = "inventory 2359 14";
        String secondary = "inventory 2361 14";
        // While the mould jig panel's widget 718.2 is shown, nothing acts even though both bars
        // are held.
        assertEquals("[] []", Worlds.tick(Worlds.start(Worlds.FOUNDRY, primary, secondary, "widget 718.2")));
        assertEquals("[Banking for bars] [bank: close]", Worlds.tick(Worlds.start(Worlds.FOUNDRY, primary, secondary, "bank open")));
        // On the pour tile with a full crucible, neither the fill nor the bank acts.
        assertEquals("[] []", Worlds.tick(Worlds.start(Worlds.FOUNDRY, primary, secondary, "varbit 13913 1", "player 3369 11489")));
    }
}
