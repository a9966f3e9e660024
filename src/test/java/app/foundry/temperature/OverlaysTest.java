/*
 * Renders the overlays in the PREFORM world and checks the info panel's lines and the colour in
 * which the current tool's station is outlined. Between renders, further world lines are read into
 * the same host to move the heat and progress.
 */
package app.foundry.temperature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gg.normetro.client.ExampleHost;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class OverlaysTest
{
    @Test
    public void infoPanelShowsRuntimeTaskToolHeatAndTarget() throws Exception
    {
        // Heat 700 lies above the hammer's 400 to 600 range; the panel's target of 500 is that
        // range's middle.
        ExampleHost host = Worlds.start(Worlds.PREFORM, "varbit 13948 700");
        Worlds.tick(host);
        host.render();
        List<String> lines = host.panelLines();
        for (String value : Arrays.asList(": 00:00:0", ": HAMMER", ": Controlling Temperature", ": 700", ": 500"))
        {
            assertTrue(lines + " lacks " + value, lines.stream().anyMatch(line -> line.contains(value)));
        }

        host.getClient().equipment.clear();
        host.render();
        // Without the preform the panel drops to four lines.
        assertEquals(4, host.panelLines().size());
    }

    @Test
    public void highlightsTheStationGreenInRangeAndRedOutOfIt() throws Exception
    {
        ExampleHost host = Worlds.start(Worlds.PREFORM, "varbit 13948 500");
        assertEquals(Collections.singletonList("object 44619 at 3366,11488,0 in green"), host.highlights(host.render()));
        // Progress 500 gives slot 500 * 2 / 1000 = 1, the polish stage, whose range is 100 to 300,
        // so heat 300 is green and 700 is red.
        host.read("varbit 13948 300", "varbit 13949 500");
        assertEquals(Collections.singletonList("object 44621 at 3362,11490,0 in green"), host.highlights(host.render()));
        host.read("varbit 13948 700");
        assertEquals(Collections.singletonList("object 44621 at 3362,11490,0 in red"), host.highlights(host.render()));

        // With painting disabled, no station is outlined and the panel has no lines.
        host.getPlugin().setPaintDisabled(true);
        assertEquals(Collections.emptyList(), host.highlights(host.render()));
        assertTrue(host.panelLines().isEmpty());
    }
}
