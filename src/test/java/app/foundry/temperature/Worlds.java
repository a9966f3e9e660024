package app.foundry.temperature;

import gg.normetro.client.ExampleHost;

import java.util.List;

/**
 * Worlds for the tests, laid out in the example host's world file lines, and a tick that tells what acted.
 */
public final class Worlds
{
    /** The mould set, a commission held and the player at the foundry. */
    public static final String[] FOUNDRY = {
            "player 3364 11485", "varbit 13907 1", "varbit 13910 1", "varbit 13911 1", "varbit 13912 1",
            "object 44776 3366 11484", "object 44777 3365 11483", "npc 11472 3362 11484"};

    /** The preform held at its first stage, the trip hammer's: hammer heat 400 to 600, polish 100 to 300. */
    public static final String[] PREFORM = {
            "player 3364 11485", "varbit 13907 1", "equipment 27010", "varbit 13949 0",
            "widget 754.24 width=100", "widget 754.25 x=40 width=20", "widget 754.27 x=10 width=20",
            "widget 754.75.0 sprite=4442", "widget 754.75.1 sprite=4444", "npc 11472 3362 11484",
            "object 44631 3360 11480", "object 44632 3370 11480", "object 44619 3366 11488", "object 44621 3362 11490"};

    private Worlds()
    {
    }

    public static ExampleHost start(String[] world, String... more) throws Exception
    {
        return new ExampleHost().read(world).read(more).start();
    }

    /** Runs one tick: the tasks that acted, then the actions they took. */
    public static String tick(ExampleHost host)
    {
        // The action list grows across ticks, so only the entries added this tick are reported.
        List<String> actions = host.getClient().actions;
        int before = actions.size();
        String acted = host.tick().toString();
        // The result reads "[tasks] [actions]"; "[] []" means nothing acted.
        return acted + " " + actions.subList(before, actions.size());
    }
}
