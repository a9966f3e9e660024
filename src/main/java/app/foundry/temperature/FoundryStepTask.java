package app.foundry.temperature;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.giantsfoundry.SquireGiantsConfig;
import gg.normetro.giantsfoundry.SquireGiantsFoundry;

import javax.inject.Inject;

import net.unethicalite.api.entities.Players;

public abstract class FoundryStepTask extends Task
{
    protected static final int CRUCIBLE_OBJECT_ID;

    public abstract boolean performAction();

    protected final TaskContext context;
    protected final SquireGiantsFoundry foundry;
    protected final SquireGiantsConfig config;
    private static int[] constants;


    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    @Inject
    public FoundryStepTask(final TaskContext context, final SquireGiantsFoundry foundry, final SquireGiantsConfig config) {
        this.context = context;
        this.foundry = foundry;
        this.config = config;
    }

    public boolean run() {
        if (isNonZero(this.context.hasPreform() ? 1 : 0)) {
            return FoundryStepTask.constants[0] != 0;
        }
        if (isNonZero(Players.getLocal().isMoving() ? 1 : 0)) {
            return FoundryStepTask.constants[0] != 0;
        }
        return this.performAction();
    }

    private static void initConstants() {
        (FoundryStepTask.constants = new int[2])[0] = ((0xCA ^ 0xC7) & ~(0xCD ^ 0xC0));
        FoundryStepTask.constants[1] = 0xaee8;
    }
    
    static {
        initConstants();
        CRUCIBLE_OBJECT_ID = FoundryStepTask.constants[1];
    }
}
