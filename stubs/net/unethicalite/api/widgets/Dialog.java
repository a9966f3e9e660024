// Stand-in for the host client's dialog: choosing and continuing are written to the action list.
package net.unethicalite.api.widgets;

import net.runelite.api.Client;
import net.runelite.api.DialogOption;
import net.unethicalite.client.Static;

import java.util.Arrays;

public final class Dialog
{
    private Dialog()
    {
    }

    public static String getText()
    {
        return Static.getClient().dialogText;
    }

    public static boolean hasOption(String option)
    {
        return Static.getClient().dialogOptions.contains(option);
    }

    /** Chooses the first of the options that the dialog shows. */
    public static boolean chooseOption(String... options)
    {
        Client client = Static.getClient();
        for (String option : options)
        {
            if (client.dialogOptions.contains(option))
            {
                client.actions.add("dialog: choose " + option);
                return true;
            }
        }
        return false;
    }

    public static boolean canContinue()
    {
        return Static.getClient().dialogCanContinue;
    }

    public static void continueSpace()
    {
        Static.getClient().actions.add("dialog: continue");
    }

    public static void invokeDialog(DialogOption... options)
    {
        Static.getClient().actions.add("dialog: invoke " + Arrays.toString(options));
    }
}
