// Stand-in for the host client's colour scheme.
package net.runelite.client.ui;

import java.awt.Color;

/**
 * Only three of RuneLite's colour constants.
 */
public final class ColorScheme
{
    public static final Color BRAND_ORANGE = new Color(220, 138, 0);
    public static final Color PROGRESS_COMPLETE_COLOR = new Color(55, 240, 70);
    public static final Color PROGRESS_ERROR_COLOR = new Color(230, 35, 35);

    private ColorScheme()
    {
    }
}
