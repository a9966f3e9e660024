package app.foundry.temperature;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.giantsfoundry.SquireGiantsConfig;
import gg.normetro.giantsfoundry.SquireGiantsFoundry;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.inject.Inject;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Pouring crucible", priority = 200)
public class PourCrucibleTask extends FoundryStepTask {

	@Inject
	public PourCrucibleTask(final TaskContext ctx, final SquireGiantsFoundry plugin, final SquireGiantsConfig config) {
		super(ctx, plugin, config);
	}

	@Override
	public boolean performAction() {
		if (isZero(this.context.isMouldSet() ? 1 : 0)) {
			return constants[0] != 0;
		}
		if (isNonZero(Players.getLocal().isAnimating() ? 1 : 0)) {
			return constants[0] != 0;
		}
		if (isNonZero(Vars.getBit(PourCrucibleTask.crucibleFullVarbit)) && isZero(Players.getLocal().getWorldLocation().equals(PourCrucibleTask.pourLocation) ? 1 : 0)) {
			Movement.setDestination(PourCrucibleTask.pourLocation);
			return !("  ".length() == 0);
		}
		final TileObject crucible = TileObjects.getNearest(object -> {
			if (isEqual(object.getId(), PourCrucibleTask.constants[3])) {
				final String[] array = new String[PourCrucibleTask.constants[2]];
				array[PourCrucibleTask.constants[0]] = PourCrucibleTask.messages[PourCrucibleTask.constants[2]];
				if (isNonZero(object.hasAction(array) ? 1 : 0)) {
					"".length();
					if (-"   ".length() > 0) {
						return ((0x1C ^ 0x53) & ~(0xCA ^ 0x91) & " ".length()) != 0x0;
					}
					return (PourCrucibleTask.constants[2] & " ".length()) != 0x0;
				}
			}
			return (PourCrucibleTask.constants[0] & " ".length()) != 0x0;
		});
		if (isNull(crucible)) {
			return constants[0] != 0;
		}
		crucible.interact(PourCrucibleTask.messages[PourCrucibleTask.constants[0]]);
		return !("  ".length() == 0);
	}

	private static boolean isZero(final int n) {
		return n == 0;
	}

	private static boolean isNull(final Object o) {
		return o == null;
	}

	private static boolean isNonZero(final int n) {
		return n != 0;
	}

	static {
		initConstants();
		initMessages();
		crucibleFullVarbit = PourCrucibleTask.constants[1];
		pourLocation = new WorldPoint(PourCrucibleTask.constants[4], PourCrucibleTask.constants[5], PourCrucibleTask.constants[0]);
	}

	// Lookup table of indices, varbit (1), object id (3) and pour tile coordinates (4, 5)
	private static void initConstants() {
		constants = new int[7];
		constants[0] = 0;
		constants[1] = TaskContext.CRUCIBLE_FULL_VARBIT;
		constants[2] = 1;
		constants[3] = CRUCIBLE_OBJECT_ID;
		constants[4] = 3369;
		constants[5] = 11489;
		constants[6] = 2;
	}

	private static String xorDecode(String s, final String s2) {
		s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] charArray = s2.toCharArray();
		int n = PourCrucibleTask.constants[0];
		final char[] charArray2 = s.toCharArray();
		for (int length = charArray2.length, i = PourCrucibleTask.constants[0]; isLessThan(i, length); ++i) {
			final char c = charArray2[i];
			sb.append((char)(c ^ charArray[n % charArray.length]));
			"".length();
			++n;
			"".length();
			if (null != null) {
				return null;
			}
		}
		return String.valueOf(sb);
	}

	private static boolean isLessThan(final int n, final int n2) {
		return n < n2;
	}

	private static void initMessages() {
		(messages = new String[PourCrucibleTask.constants[6]])[PourCrucibleTask.constants[0]] = xorDecode("", "");
		PourCrucibleTask.messages[PourCrucibleTask.constants[2]] = xorDecode("", "");
	}

	private static boolean isEqual(final int a, final int b) {
		return a == b;
	}

	private static String[] messages;
	private static final int crucibleFullVarbit;
	private static final WorldPoint pourLocation;
	private static int[] constants;
}
