/*
 * Obtains a commission from the foreman when context reports that none is held. If the dialog
 * offers the option in stringConstants[intConstants[0]], it chooses the option text held in
 * stringConstants[intConstants[1]]. Otherwise it finds the foreman NPC and interacts with it using
 * stringConstants[intConstants[2]]. The three strings are decoded once in the static block, one
 * with DES and two with Blowfish, after intConstants is filled, since both decoders read it.
 */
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

import net.runelite.api.NPC;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Getting commission", priority = Integer.MAX_VALUE - 50, blocking = true)
public class GetCommissionTask extends FoundryStepTask
{
	@Override
	public boolean performAction()
	{
		if (isNonZero(context.hasCommission() ? 1 : 0))
		{
			return intConstants[0] != 0;
		}

		// Answering an already open dialog is tried before talking to the foreman, so a
		// conversation started by an earlier call is carried forward instead of restarted.
		if (isNonZero(Dialog.hasOption(stringConstants[intConstants[0]]) ? 1 : 0))
		{
			// Dialog.chooseOption receives a one-element array, sized by intConstants[1], which is
			// 1.
			String[] arg = new String[intConstants[1]];
			arg[intConstants[0]] = stringConstants[intConstants[1]];
			Dialog.chooseOption(arg);
			return intConstants[1] != 0;
		}

		NPC foreman = context.findForeman();

		// With no foreman found, the call ends with the give-up result and does nothing.
		if (isNull(foreman))
		{
			return intConstants[0] != 0;
		}

		foreman.interact(stringConstants[intConstants[2]]);

		return intConstants[1] != 0;
	}

	@Inject
	public GetCommissionTask(TaskContext context, SquireGiantsFoundry plugin, SquireGiantsConfig config)
	{
		super(context, plugin, config);
	}
	/**
	 * Unlike decryptDes, this uses the full 16-byte MD5 digest of key as the Blowfish key with no
	 * truncation. The text is Base64-decoded and decrypted in mode intConstants[2], which is 2,
	 * equal to Cipher.DECRYPT_MODE. Any exception is printed, and null is returned.
	 */
	private static String decryptBlowfish(final String text,final String key){
		String decryptedText = null;
		try {
			final MessageDigest md = MessageDigest.getInstance("MD5");
			final byte[] digestOfPassword = md.digest(key.getBytes(StandardCharsets.UTF_8));
			final byte[] keyBytes = digestOfPassword;
			final SecretKeySpec secretKeySpec=new SecretKeySpec(keyBytes,  "Blowfish");
			final Cipher cipher=Cipher.getInstance("Blowfish");
			cipher.init(intConstants[2], secretKeySpec);
			final Base64.Decoder decoder=Base64.getDecoder();
			final byte[] encryptedTextBytes=decoder.decode(text.getBytes(StandardCharsets.UTF_8));
			final byte[] decryptedTextBytes=cipher.doFinal(encryptedTextBytes);
			decryptedText=new String(decryptedTextBytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return decryptedText;
	}
	private static void initStringConstants() {
		// Sized by intConstants[3], which is 3, giving one slot per decoded string.
		stringConstants = new String[intConstants[3]];
		stringConstants[intConstants[0]] = decryptDes(
				"Wwg7s2/nf0g=",
				"jqVIF");
		stringConstants[intConstants[1]] = decryptBlowfish(
				"hbLXcNTK6Zw=",
				"lNefy");
		stringConstants[intConstants[2]] = decryptBlowfish(
				"xCSow7ik5J8BHGhibMavWQ==",
				"xhiiX");
	}
	private static boolean isNull(Object arg) {
		return arg == null;
	}
	private static void initIntConstants() {
		intConstants = new int[5];
		intConstants[0] = (123 & 200) << (167 + 51 - 49 + 67 ^ 51 + 65 - 40 + 81) << -" ".length();
		intConstants[1] = " ".length();
		intConstants[2] = "  ".length();
		intConstants[3] = "   ".length();
		intConstants[4] = 8;
	}
	/**
	 * Keeps the first intConstants[4] bytes (8) of the MD5 digest of key as the DES key, then
	 * decrypts the Base64 text. intConstants[2] serves both as a string index in performAction and
	 * as the cipher mode here, so changing it affects both.
	 */
	private static String decryptDes(final String text,final String key){
		String decryptedText = null;
		try {
			final MessageDigest md = MessageDigest.getInstance("MD5");
			final byte[] digestOfPassword = md.digest(key.getBytes(StandardCharsets.UTF_8));
			final byte[] keyBytes = Arrays.copyOf(digestOfPassword, intConstants[4]);
			final SecretKeySpec secretKeySpec=new SecretKeySpec(keyBytes,  "DES");
			final Cipher cipher=Cipher.getInstance("DES");
			cipher.init(intConstants[2], secretKeySpec);
			final Base64.Decoder decoder=Base64.getDecoder();
			final byte[] encryptedTextBytes=decoder.decode(text.getBytes(StandardCharsets.UTF_8));
			final byte[] decryptedTextBytes=cipher.doFinal(encryptedTextBytes);
			decryptedText=new String(decryptedTextBytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return decryptedText;
	}
	private static boolean isNonZero(int arg) {
		return arg != 0;
	}
	private static String[] stringConstants;
	private static int[] intConstants;
	static {
		// Order matters: both decoders read intConstants, so it must be filled before
		// initStringConstants runs.
		initIntConstants();
		initStringConstants();
	}
}
