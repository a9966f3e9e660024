// Stand-in for the host bot client's plugin base: on start-up it hands the plugin's tasks to a task manager.
package gg.normetro.client.plugins;

import com.google.inject.Injector;

import gg.normetro.client.plugins.fw.TaskManager;

import java.time.Instant;

import javax.inject.Inject;

import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.Plugin;

public abstract class SquirePlugin extends Plugin
{
    @Inject
    private Injector injector;

    @Inject
    private EventBus eventBus;

    private TaskManager manager;
    private Instant started;
    private boolean paintDisabled;

    protected abstract Class<?>[] tasks();

    protected void onStart()
    {
    }

    protected void onStop()
    {
    }

    @Override
    public void startUp()
    {
        manager = new TaskManager(injector, eventBus, tasks());
        started = Instant.now();
        onStart();
    }

    @Override
    public void shutDown()
    {
        onStop();
        manager.stop();
    }

    public TaskManager getManager()
    {
        return manager;
    }

    public Instant getStarted()
    {
        return started;
    }

    public boolean isPaintDisabled()
    {
        return paintDisabled;
    }

    public void setPaintDisabled(boolean paintDisabled)
    {
        this.paintDisabled = paintDisabled;
    }
}
