package app.foundry.temperature;

import gg.normetro.giantsfoundry.SquireGiantsFoundry;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Shape;

import javax.inject.Inject;

import net.runelite.api.TileObject;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.Overlay;

public class FoundryOverlay extends Overlay
{
    private final TaskContext context;
    private final SquireGiantsFoundry foundry;
    private static int[] constants;

    @Inject
    FoundryOverlay(final TaskContext context, final SquireGiantsFoundry foundry) {
        this.context = context;
        this.foundry = foundry;
    }

    public Dimension render(final Graphics2D graphics) {
        if (isNonZero(this.foundry.isPaintDisabled() ? 1 : 0)) {
            return null;
        }
        final TileObject targetObject = this.context.findTarget();
        if (isNull(targetObject)) {
            return null;
        }
        final Color baseColor = isNonZero(this.context.isTemperatureInRange() ? 1 : 0) ? ColorScheme.PROGRESS_COMPLETE_COLOR : ColorScheme.PROGRESS_ERROR_COLOR;
        final Shape clickbox = targetObject.getClickbox();
        if (isNotNull(clickbox)) {
            graphics.setColor(baseColor);
            graphics.draw(clickbox);
            graphics.setColor(new Color(baseColor.getRed(), baseColor.getGreen(), baseColor.getBlue(), FoundryOverlay.constants[0]));
            graphics.fill(clickbox);
        }
        return null;
    }

    private static void initConstants() {
        FoundryOverlay.constants = new int[1];
        FoundryOverlay.constants[0] = 0x14;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    static {
        initConstants();
    }
}
