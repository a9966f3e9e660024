// Stand-in for the host bot client's task: run() acts or not; sleep(ticks) skips it for that many ticks.
package gg.normetro.client.plugins.fw;

public abstract class Task
{
    int sleepTicks;

    public abstract boolean run();

    public void sleep(int ticks)
    {
        sleepTicks = ticks;
    }

    @Override
    public String toString()
    {
        return getClass().getAnnotation(TaskDesc.class).name();
    }
}
