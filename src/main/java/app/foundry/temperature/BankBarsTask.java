/*
 * Withdraws a bar loadout from an open bank when context reports bars are needed and a mould is
 * set, and closes the bank once the inventory matches the plugin's inventory setup. Each guard
 * that fails returns the intConstants[0] != 0 result, and any branch that acts returns true.
 */
package app.foundry.temperature;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.giantsfoundry.SquireGiantsConfig;
import gg.normetro.giantsfoundry.SquireGiantsFoundry;

import javax.inject.Inject;

import net.unethicalite.api.items.Bank;

@TaskDesc(name = "Banking for bars", priority = 150)
public class BankBarsTask extends FoundryStepTask
{

	@Override
	public boolean performAction()
	{
		// The checks run in order (bars needed, mould set, bank open), and the inventory is
		// compared only after all three pass.
		if (isZero(context.needsBars() ? 1 : 0))
		{
			return intConstants[0] != 0;
		}

		if (isZero(context.isMouldSet() ? 1 : 0))
		{
			return intConstants[0] != 0;
		}

		if (isZero(Bank.isOpen() ? 1 : 0))
		{
			return intConstants[0] != 0;
		}

		// Closing once the setup matches ends the banking step, so no further withdraw is issued.
		if (isNonZero(foundry.getInventorySetup().matchesInventory() ? 1 : 0))
		{
			Bank.close();
			return intConstants[1] != 0;
		}

		if (isNonZero(Bank.isOpen() ? 1 : 0))
		{
			foundry.getInventorySetup().withdraw();
			// Pauses for intConstants[2], which is 2, after each withdraw.
			sleep(intConstants[2]);
			return intConstants[1] != 0;
		}
		return intConstants[0] != 0;
	}

	private static void initIntConstants() {
		intConstants = new int[3];
		intConstants[0] = (0xE3 & ~0x9A) << (0xB8 ^ 0x8F ^ (86 + 127 - 136 + 105) ^ -" ".length() << -" ".length()) << -" ".length();
		intConstants[1] = " ".length();
		intConstants[2] = "  ".length();
	}
	private static boolean isZero(int arg) {
		return arg == 0;
	}
	private static boolean isNonZero(int arg) {
		return arg != 0;
	}
	@Inject
	public BankBarsTask(TaskContext context, SquireGiantsFoundry plugin, SquireGiantsConfig config)
	{
		super(context, plugin, config);
	}
	/**
	 * Filled by the static block before any instance exists, so performAction can always read it.
	 */
	private static int[] intConstants;
	static {
		initIntConstants();
	}
}
