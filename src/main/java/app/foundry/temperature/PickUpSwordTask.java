package app.foundry.temperature;

import gg.normetro.client.plugins.fw.TaskDesc;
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

@TaskDesc(name = "Picking up sword", priority = 300, blocking = true)
public class PickUpSwordTask extends FoundryStepTask {

	@Inject
	public PickUpSwordTask(final TaskContext ctx, final SquireGiantsFoundry plugin, final SquireGiantsConfig config) {
		super(ctx, plugin, config);
	}

	@Override
	public boolean performAction() {
		final TileObject sword = TileObjects.getNearest(object -> object.hasAction(new String[] { PickUpSwordTask.messages[PickUpSwordTask.constants[1]] }));
		if (isNull(sword)) {
			return constants[0] != 0;
		}
		sword.interact(PickUpSwordTask.messages[PickUpSwordTask.constants[0]]);
		return " ".length() != 0;
	}

	private static boolean isNull(final Object o) {
		return o == null;
	}

	static {
		initConstants();
		initMessages();
	}

	private static void initConstants() {
		constants = new int[4];
		constants[0] = 0;
		constants[1] = 1;
		constants[2] = 2;
		constants[3] = 8;
	}

	private static String decryptDes(final String s, final String s2) {
		try {
			final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), PickUpSwordTask.constants["   ".length()]), "DES");
			final Cipher instance = Cipher.getInstance("DES");
			instance.init(PickUpSwordTask.constants["  ".length()], key);
			return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	private static void initMessages() {
		(messages = new String[PickUpSwordTask.constants["  ".length()]])[PickUpSwordTask.constants[0]] = decryptDefault("", "");
		PickUpSwordTask.messages[PickUpSwordTask.constants[1]] = decryptDes("", "");
	}

	private static String decryptDefault(final String s, final String s2) {
		try {
			final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher instance = Cipher.getInstance("");
			instance.init(PickUpSwordTask.constants["  ".length()], key);
			return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	private static String[] messages;
	private static int[] constants;
}
