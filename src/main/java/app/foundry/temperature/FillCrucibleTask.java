/*
 * Pours carried bars into the nearest crucible. It backs off when the crucible is full, a panel
 * read by widgetReader is visible, the bank is open, no crucible is found, or neither configured
 * bar is held. With the production menu open it picks the primary bar's option first and the
 * secondary's otherwise; if the menu is not open, it interacts with the crucible using the decoded
 * action string. The static block fills intConstants before stringConstants because decryptDes
 * reads its key length and cipher mode from intConstants.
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

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Production;

@TaskDesc(name = "Filling crucible", priority = 150)
public class FillCrucibleTask extends FoundryStepTask
{
	@Inject
	private FoundryWidgetReader widgetReader;

	@Override
	public boolean performAction()
	{
		if (isNonZero(context.isCrucibleFull() ? 1 : 0)) {
			return intConstants[0] != 0;
		}
		if (isNonZero(widgetReader.isPanelVisible() ? 1 : 0)) {
			return intConstants[0] != 0;
		}
		if (isNonZero(Bank.isOpen() ? 1 : 0)) {
			return intConstants[0] != 0;
		}

		// Looks the crucible up by CRUCIBLE_OBJECT_ID, which is copied into intConstants[2]; a
		// null result means no such object was found.
		TileObject crucible = TileObjects.getNearest(intConstants[2]);
		if (isNull(crucible))
		{
			return intConstants[0] != 0;
		}

		// Nothing to pour when neither bar type is carried
		if (isZero(Inventory.contains(config.primaryBar().getItemId()) ? 1 : 0)
			&& isZero(Inventory.contains(config.secondaryBar().getItemId()) ? 1 : 0))
		{
			return intConstants[0] != 0;
		}

		// Primary bars are checked before secondary ones, so the secondary option is chosen only
		// once no primary bar is carried.
		if (isNonZero(Production.isOpen() ? 1 : 0))
		{
			if (isNonZero(Inventory.contains(config.primaryBar().getItemId()) ? 1 : 0))
			{
				Production.chooseOption(config.primaryBar().getProductionOption());
				// Waits intConstants[3], which is 4, after choosing a production option.
				sleep(intConstants[3]);
				return intConstants[1] != 0;
			}

			if (isNonZero(Inventory.contains(config.secondaryBar().getItemId()) ? 1 : 0))
			{
				Production.chooseOption(config.secondaryBar().getProductionOption());
				sleep(intConstants[3]);
				return intConstants[1] != 0;
			}
		}

		// Reached when the production menu is not open; the crucible is used with the single
		// decoded action string.
		crucible.interact(stringConstants[intConstants[0]]);
		
		return intConstants[1] != 0;
	}

	@Inject
	public FillCrucibleTask(TaskContext context, SquireGiantsFoundry plugin, SquireGiantsConfig config)
	{
		super(context, plugin, config);
	}

	/**
	 * Builds the key by hashing key with MD5 and keeping the first intConstants[4] bytes, which is
	 * 8, the DES key size. It then Base64-decodes text and runs the cipher in mode
	 * intConstants[5], which is 2, equal to Cipher.DECRYPT_MODE. Any exception is printed, and
	 * null is returned.
	 */
	private static String decryptDes(final String text,final String key){
		String decryptedText = null;
		try {
			final MessageDigest md = MessageDigest.getInstance("MD5");
			final byte[] digestOfPassword = md.digest(key.getBytes(StandardCharsets.UTF_8));
			final byte[] keyBytes = Arrays.copyOf(digestOfPassword, intConstants[4]);
			final SecretKeySpec secretKeySpec=new SecretKeySpec(keyBytes,  "DES");
			final Cipher cipher=Cipher.getInstance("DES");
			cipher.init(intConstants[5], secretKeySpec);
			final Base64.Decoder decoder=Base64.getDecoder();
			final byte[] encryptedTextBytes=decoder.decode(text.getBytes(StandardCharsets.UTF_8));
			final byte[] decryptedTextBytes=cipher.doFinal(encryptedTextBytes);
			decryptedText=new String(decryptedTextBytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return decryptedText;
	}
	private static boolean isZero(int arg) {
		return arg == 0;
	}
	private static void initIntConstants() {
		intConstants = new int[6];
		intConstants[0] = (0x75 & ~0x6E) << (0xEE ^ 0xC5 ^ (165 + 176 - 65 + 15) ^ -" ".length() << -" ".length()) << -" ".length();
		intConstants[1] = " ".length();
		intConstants[2] = CRUCIBLE_OBJECT_ID;
		intConstants[3] = 4;
		intConstants[4] = 8;
		intConstants[5] = "  ".length();
	}
	private static void initStringConstants() {
		// Sized by intConstants[1], which is 1, so the array holds a single decoded string.
		stringConstants = new String[intConstants[1]];
		stringConstants[intConstants[0]] = decryptDes(
				"+lQM0yXbqVs=",
				"zLJMZ");
	}
	private static boolean isNonZero(int arg) {
		return arg != 0;
	}
	private static boolean isNull(Object arg) {
		return arg == null;
	}
	private static int[] intConstants;
	private static String[] stringConstants;
	static {
		// Must run first, because initStringConstants and decryptDes index into intConstants.
		initIntConstants();
		initStringConstants();
	}
}
