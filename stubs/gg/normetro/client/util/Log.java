// Stand-in for the host bot client's log.
package gg.normetro.client.util;

public final class Log
{
    private Log()
    {
    }

    public static void info(String message)
    {
        System.out.println("[info] " + message);
    }
}
