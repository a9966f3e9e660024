package app.foundry.temperature;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.giantsfoundry.SquireGiantsConfig;
import gg.normetro.giantsfoundry.SquireGiantsFoundry;

import javax.inject.Inject;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Opening bank", priority = 50)
public class OpenBankTask extends FoundryStepTask {

	@Inject
	public OpenBankTask(final TaskContext ctx, final SquireGiantsFoundry plugin, final SquireGiantsConfig config) {
		super(ctx, plugin, config);
	}

	@Override
	public boolean performAction() {
		if (isZero(this.context.isMouldSet() ? 1 : 0)) {
			return constants[0] != 0;
		}
		if (isZero(this.context.needsBars() ? 1 : 0)) {
			return constants[0] != 0;
		}
		if (isNonZero(Inventory.contains(this.config.primaryBar().getItemId()) ? 1 : 0)) {
			if (isNonZero(Inventory.contains(this.config.secondaryBar().getItemId()) ? 1 : 0)) {
				return constants[0] != 0;
			}
		}
		if (isZero(Bank.isOpen() ? 1 : 0)) {
			Bank.open();
			return !(":".length() == 0);
		}
		return constants[0] != 0;
	}

	private static boolean isZero(final int n) {
		return n == 0;
	}

	private static boolean isNonZero(final int n) {
		return n != 0;
	}

	static {
		initConstants();
	}

	private static void initConstants() {
		constants = new int[2];
		constants[0] = 0;
		constants[1] = 1;
	}

	private static int[] constants;
}
