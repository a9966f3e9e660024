package app.foundry.temperature;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;

@TaskDesc(name="Hammering sword", priority=100, blocking=true)
public class HammerSwordTask extends FoundryTask
{
    private static final int workAnimation;
    private static int[] constants;
    private static String[] strings;

    @Inject
    public HammerSwordTask(final TaskContext taskContext) {
        super(taskContext, FoundryTool.HAMMER);
    }

    @Override
    protected boolean keepWorking() {
        if (equalInts(Players.getLocal().getAnimation(), HammerSwordTask.workAnimation)) {
            return HammerSwordTask.constants[1] != 0;
        }
        return this.interactTarget();
    }

    @Override
    protected boolean interactTarget() {
        final TileObject targetObject = this.context.findTarget();
        if (isNull(targetObject)) {
            Log.info(HammerSwordTask.strings[HammerSwordTask.constants[2]]);
            return HammerSwordTask.constants[2] != 0;
        }
        targetObject.interact(HammerSwordTask.strings[HammerSwordTask.constants[1]]);
        return HammerSwordTask.constants[1] != 0;
    }

    // Base64-decodes the input and XORs each char with the repeating key.
    private static String decodeXor(String base64Input, String keyString) {
        base64Input = new String(Base64.getDecoder().decode(base64Input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = keyString.toCharArray();

        int keyIndex = constants[2];

        for (char inputChar : base64Input.toCharArray()) {
            char decodedChar = (char) (inputChar ^ keyChars[keyIndex % keyChars.length]);
            result.append(decodedChar);

            keyIndex++;
        }
        return String.valueOf(result);
    }

    // Decrypts Base64 ciphertext with a key derived from the digest of the secret.
    private static String decryptString(String base64Ciphertext, String secretKey) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] keyBytes = digest.digest(secretKey.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], keySpec);

            byte[] encryptedBytes = Base64.getDecoder().decode(base64Ciphertext.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean equalInts(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    private static void initConstants() {
        (HammerSwordTask.constants = new int[4])[0] = 0x24ef;
        HammerSwordTask.constants[1] = " ".length();
        HammerSwordTask.constants[2] = 0;
        HammerSwordTask.constants[3] = "  ".length();
    }

    private static void initStrings() {
        strings = new String[constants[3]];
        strings[constants[2]] = decryptString("", "");
        strings[constants[1]] = decodeXor("", "");
    }

    static {
        initConstants();
        initStrings();
        workAnimation = HammerSwordTask.constants[0];
    }
}
