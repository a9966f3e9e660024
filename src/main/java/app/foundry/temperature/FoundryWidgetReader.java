package app.foundry.temperature;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.widgets.Widget;
import net.runelite.client.callback.ClientThread;
import net.unethicalite.api.widgets.Widgets;

public class FoundryWidgetReader
{
    private final Client client;
    private final ClientThread clientThread;

    public static final int rootGroup;
    public static final int widgetGroupA;

    /** Text colour of widgets that indexWidgetsByPart skips. */
    private static final int textColor;

    public static final int widgetGroupB;

    public static final int widgetGroupC;

    public static final int widgetChildA;

    public static final int widgetChildB;

    public static final int widgetChildC;

    private static int[] constants;

    @Inject
    public FoundryWidgetReader(Client client, ClientThread clientThread)
    {
        this.client = client;
        this.clientThread = clientThread;
    }

    /**
     * Returns true when the panel widget exists and is visible.
     */
    public boolean isPanelVisible()
    {
        int n;
        final Widget mouldPanel = Widgets.get(constants[0], constants[1]);
        if ((isNotNull(mouldPanel) && isNonZero(mouldPanel.isVisible() ? 1 : 0))) {
            n = constants[2];
        } else {
            n = constants[3];
        }
        return (n & 1) != 0;
    }

    /**
     * Maps each recognised sword part to its widget, looking at every 17th
     * child starting at index 2 and skipping widgets drawn in the text colour
     * held by textColor.
     */
    private Map<SwordPart, Widget> indexWidgetsByPart(final Widget[] children)
    {
        final Map<SwordPart, Widget> map = new LinkedHashMap<SwordPart, Widget>();
        int i = constants[1];
        while (lessThan(i, children.length)) {
            final Widget child = children[i];
            final SwordPart swordPart = SwordPart.fromText(child.getText());
            if (isNotNull(swordPart) && notEquals(child.getTextColor(), constants[4])) {
                map.put(swordPart, child);
                    "".length();
            }
            i += 17;
            "".length();
            if ("  ".length() > (0x6E ^ 0x26 ^ (0x2C ^ 0x33))) {
                return null;
            }
        }
        return map;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean notEquals(final int n, final int n2) {
        return n != n2;
    }

    private static boolean lessThan(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static void initConstants() {
        (constants = new int[11])[0] = 0x2ce;
        FoundryWidgetReader.constants[1] = "  ".length();
        FoundryWidgetReader.constants[2] = " ".length();
        FoundryWidgetReader.constants[3] = (" ".length() << (" ".length() << " ".length()) | " ".length() << (" ".length() << " ".length())) & (" ".length() << (" ".length() << " ".length()) ^ -" ".length());
        FoundryWidgetReader.constants[4] = 0x9f9f9f;
        FoundryWidgetReader.constants[5] = 0x2ce0009;
        FoundryWidgetReader.constants[6] = 0x17dc;
        FoundryWidgetReader.constants[7] = 0x17cd;
        FoundryWidgetReader.constants[8] = 0x17d2;
        FoundryWidgetReader.constants[9] = 0x17cf;
        FoundryWidgetReader.constants[10] = 0xdc10d;
    }

    static {
        initConstants();
        textColor = FoundryWidgetReader.constants[4];
        widgetGroupA = FoundryWidgetReader.constants[5];
        widgetGroupB = FoundryWidgetReader.constants[6];
        widgetGroupC = FoundryWidgetReader.constants[7];
        rootGroup = FoundryWidgetReader.constants[0];
        widgetChildA = FoundryWidgetReader.constants[8];
        widgetChildB = FoundryWidgetReader.constants[9];
        widgetChildC = FoundryWidgetReader.constants[10];
    }
}
