/*
 * Starts the plugin through ExampleHost and checks its wiring: the overlays it adds on start and
 * removes on stop, its task list and that list's first entry, and the bank withdrawals built from
 * config before start and rebuilt after a config change.
 */
package gg.normetro.giantsfoundry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.foundry.temperature.FoundryOverlay;
import app.foundry.temperature.GetCommissionTask;
import app.foundry.temperature.Worlds;
import gg.normetro.client.ExampleHost;
import gg.normetro.giantsfoundry.overlay.GiantsOverlay;

import org.junit.Test;

public class SquireGiantsFoundryTest
{
    @Test
    public void startAddsOverlaysCreatesTasksAndBuildsSetupStopRemovesOverlays() throws Exception
    {
        // Config lines are applied before start: steel as the primary bar, 10 of it.
        ExampleHost host = Worlds.start(Worlds.FOUNDRY, "config primaryBar STEEL", "config primaryBarAmount 10", "bank open");

        assertEquals(2, host.getOverlayManager().getOverlays().size());
        assertTrue(host.getOverlayManager().getOverlays().get(0) instanceof GiantsOverlay);
        assertTrue(host.getOverlayManager().getOverlays().get(1) instanceof FoundryOverlay);
        // Twelve tasks are registered, with GetCommissionTask first.
        assertEquals(12, host.getPlugin().getManager().getTasks().size());
        assertTrue(host.getPlugin().getManager().getTasks().get(0) instanceof GetCommissionTask);
        // The bank is open and no bars are held: 10 steel (2353) and the default 14 adamantite
        // (2361).
        assertEquals("[Banking for bars] [bank: withdraw 10 x 2353, bank: withdraw 14 x 2361]", Worlds.tick(host));

        host.stop();
        assertTrue(host.getOverlayManager().getOverlays().isEmpty());
    }

    @Test
    public void configChangeRebuildsTheSetup() throws Exception
    {
        // A "change" line is queued until post(), so it lands after start; with 14 mithril and 14
        // adamantite held, only the 14 runite are missing.
        ExampleHost host = Worlds.start(Worlds.FOUNDRY, "bank open", "inventory 2359 14", "inventory 2361 14", "change secondaryBar RUNITE");
        host.post();

        assertEquals("[Banking for bars] [bank: withdraw 14 x 2363]", Worlds.tick(host));
    }
}
