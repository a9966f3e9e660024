// Stand-in for the host bot client's task manager: creates a plugin's tasks, orders them and runs them each tick.
package gg.normetro.client.plugins.fw;

import com.google.inject.Injector;

import net.runelite.client.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TaskManager
{
    private final List<Task> tasks = new ArrayList<>();
    private final EventBus eventBus;
    private Task currentTask;

    public TaskManager(Injector injector, EventBus eventBus, Class<?>[] taskClasses)
    {
        this.eventBus = eventBus;
        for (Class<?> taskClass : taskClasses)
        {
            Task task = (Task) injector.getInstance(taskClass);
            tasks.add(task);
            if (describe(task).register())
            {
                eventBus.register(task);
            }
        }
        tasks.sort(Comparator.comparingInt((Task task) -> describe(task).priority()).reversed());
    }

    private static TaskDesc describe(Task task)
    {
        return task.getClass().getAnnotation(TaskDesc.class);
    }

    public List<Task> getTasks()
    {
        return tasks;
    }

    public Task getCurrentTask()
    {
        return currentTask;
    }

    /** Runs one game tick: the tasks by priority, until a blocking one acts. Returns those that acted. */
    public List<Task> tick()
    {
        List<Task> acted = new ArrayList<>();
        for (Task task : tasks)
        {
            if (task.sleepTicks > 0)
            {
                task.sleepTicks--;
                continue;
            }
            if (task.run())
            {
                currentTask = task;
                acted.add(task);
                if (describe(task).blocking())
                {
                    break;
                }
            }
        }
        return acted;
    }

    public void stop()
    {
        tasks.forEach(eventBus::unregister);
    }
}
