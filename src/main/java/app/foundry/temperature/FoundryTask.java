package app.foundry.temperature;

import gg.normetro.client.plugins.fw.Task;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.unethicalite.api.entities.Players;

public abstract class FoundryTask extends Task
{
    protected final Client client;
    protected final FoundryTool tool;

    protected abstract boolean interactTarget();

    protected abstract boolean keepWorking();

    protected final TaskContext context;
    private static int[] constants;

    @Inject
    public FoundryTask(final TaskContext taskContext, final FoundryTool tool)
    {
        this.context = taskContext;
        this.client = context.getClient();
        this.tool = tool;
    }

    public boolean run()
    {
        if (isNotSame(context.getCurrentTool(), this.tool)) {
            return constants[0] != 0;
        }
        if (equalInts(context.getSlot(), FoundryTask.constants[1])) {
            return constants[0] != 0;
        }
        if (isZero(this.context.hasPreform() ? 1 : 0)) {
            return constants[0] != 0;
        }
        if (isZero(this.context.isTemperatureInRange() ? 1 : 0)) {
            return constants[0] != 0;
        }
        if (isNonZero(this.context.isReady(this.client) ? 1 : 0)) {
            return this.interactTarget();
        }
        if (isNonZero(Players.getLocal().isMoving() ? 1 : 0)) {
            return constants[0] != 0;
        }
        return this.keepWorking();
    }

    private static boolean isNotSame(final Object o, final Object o2) {
        return o != o2;
    }

    private static boolean equalInts(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static void initConstants() {
        (FoundryTask.constants = new int[2])[0] = ((0x35 ^ 0x6E) & ~(0xC8 ^ 0x93));
        FoundryTask.constants[1] = -" ".length();
    }
    
    static {
        initConstants();
    }
}
