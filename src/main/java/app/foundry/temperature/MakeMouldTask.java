package app.foundry.temperature;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.giantsfoundry.SquireGiantsConfig;
import gg.normetro.giantsfoundry.SquireGiantsFoundry;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Making mould", priority = 10)
public class MakeMouldTask extends FoundryStepTask {

	@Inject
	public MakeMouldTask(final TaskContext ctx, final SquireGiantsFoundry plugin, final SquireGiantsConfig config) {
		super(ctx, plugin, config);
	}

	private boolean isWidgetVisible() {
		return Widgets.isVisible(Widgets.get(constants[7], constants[3]));
	}

	@Override
	public boolean performAction() {
		if (isNonZero(context.isMouldSet() ? 1 : 0)) {
			return constants[0] != 0;
		}
		final int[] ids = new int[constants[1]];
		ids[constants[0]] = constants[2];
		final TileObject mould = TileObjects.getNearest(ids);
		if (isNull(mould)) {
			Log.info(messages[constants[0]]);
			return constants[0] != 0;
		}
		if (isZero(this.isWidgetVisible() ? 1 : 0)) {
			Log.info(messages[constants[1]]);
			mould.interact(messages[constants[3]]);
			return !(" ".length() == "   ".length());
		}
		if (isZero(Vars.getBit(MouldPart.FORTE.getVarbit()))) {
			Log.info(messages[constants[4]]);
			if (isZero(MouldPart.FORTE.isSelected() ? 1 : 0)) {
				MouldPart.FORTE.select();
				return !(" ".length() == 0);
			}
			MouldPart.FORTE.choose();
			return !(" ".length() == 0);
		} else if (isZero(Vars.getBit(MouldPart.BLADE.getVarbit()))) {
			Log.info(messages[constants[5]]);
			if (isZero(MouldPart.BLADE.isSelected() ? 1 : 0)) {
				MouldPart.BLADE.select();
				return !(" ".length() == 0);
			}
			MouldPart.BLADE.choose();
			return !(" ".length() == 0);
		} else if (isZero(Vars.getBit(MouldPart.TIP.getVarbit()))) {
			Log.info(messages[constants[6]]);
			if (isZero(MouldPart.TIP.isSelected() ? 1 : 0)) {
				MouldPart.TIP.select();
				return !(":".length() == 0);
			}
			MouldPart.TIP.choose();
			return !(":".length() == 0);
		}
		return constants[0] != 0;
	}

	private static boolean isZero(final int n) {
		return n == 0;
	}

	private static boolean isNull(final Object o) {
		return o == null;
	}

	static {
		initConstants();
		initMessages();
	}

	// Lookup table of indices, object id (2) and widget group (7)
	private static void initConstants() {
		constants = new int[10];
		constants[0] = 0;
		constants[1] = 1;
		constants[2] = 44777;
		constants[3] = 2;
		constants[4] = 3;
		constants[5] = 4;
		constants[6] = 5;
		constants[7] = FoundryWidgetReader.rootGroup;
		constants[8] = 6;
		constants[9] = 8;
	}

	private static boolean isNonZero(final int n) {
		return n != 0;
	}

	private static boolean isLessThan(final int n, final int n2) {
		return n < n2;
	}

	private static String xorDecode(String s, final String s2) {
		s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] charArray = s2.toCharArray();
		int n = MakeMouldTask.constants[0];
		final char[] charArray2 = s.toCharArray();
		for (int length = charArray2.length, i = MakeMouldTask.constants[0]; isLessThan(i, length); ++i) {
			final char c = charArray2[i];
			sb.append((char)(c ^ charArray[n % charArray.length]));
			"".length();
			++n;
			"".length();
			if (" ".length() < 0) {
				return null;
			}
		}
		return String.valueOf(sb);
	}

	private static String decryptDefault(final String s, final String s2) {
		try {
			final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher instance = Cipher.getInstance("");
			instance.init("  ".length(), key);
			return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	private static String decryptDes(final String s, final String s2) {
		try {
			final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), MakeMouldTask.constants[9]), "DES");
			final Cipher instance = Cipher.getInstance("DES");
			instance.init(MakeMouldTask.constants[3], key);
			return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	private static void initMessages() {
		(messages = new String[MakeMouldTask.constants[8]])[MakeMouldTask.constants[0]] = xorDecode("", "");
		MakeMouldTask.messages[MakeMouldTask.constants[1]] = decryptDes("", "");
		MakeMouldTask.messages[MakeMouldTask.constants[3]] = decryptDefault("", "");
		MakeMouldTask.messages[MakeMouldTask.constants[4]] = decryptDes("", "");
		MakeMouldTask.messages[MakeMouldTask.constants[5]] = xorDecode("", "");
		MakeMouldTask.messages[MakeMouldTask.constants[6]] = xorDecode("", "");
	}

	private static String[] messages;
	private static int[] constants;
}
