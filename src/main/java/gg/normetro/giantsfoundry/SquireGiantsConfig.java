/*
 * Declares the plugin's settings in the config group "squiregiantsfoundry": a primary and a
 * secondary bar for the crucible, and how many of each to carry. The defaults are the values the
 * bar tests expect whenever a world sets no config lines.
 */
package gg.normetro.giantsfoundry;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

/**
 * ExampleHost reads this group name from the annotation, so the "config" and "change" world-file
 * lines write into this group.
 */
@ConfigGroup("squiregiantsfoundry")
public interface SquireGiantsConfig extends Config
{
    @ConfigItem(
            keyName = "primaryBar",
            name = "Primary bar",
            description = "The bar the crucible is filled with first",
            position = 0
    )
    default Bar primaryBar()
    {
        // Mithril is item 2359, so with 4 already held the bank task withdraws 14 - 4 = 10.
        return Bar.MITHRIL;
    }

    @ConfigItem(
            keyName = "primaryBarAmount",
            name = "Primary bar amount",
            description = "How many primary bars to carry",
            position = 1
    )
    default int primaryBarAmount()
    {
        return 14;
    }

    @ConfigItem(
            keyName = "secondaryBar",
            name = "Secondary bar",
            description = "The bar the crucible is filled with second",
            position = 2
    )
    default Bar secondaryBar()
    {
        // SquireGiantsFoundryTest changes this to RUNITE after start and then expects 14 x 2363 to
        // be withdrawn.
        return Bar.ADAMANTITE;
    }

    @ConfigItem(
            keyName = "secondaryBarAmount",
            name = "Secondary bar amount",
            description = "How many secondary bars to carry",
            position = 3
    )
    default int secondaryBarAmount()
    {
        return 14;
    }
}
