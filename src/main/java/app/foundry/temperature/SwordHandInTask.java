package app.foundry.temperature;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.DialogOption;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name="Handing in sword", priority=10, blocking=true)
public class SwordHandInTask extends Task
{
    private final TaskContext context;
    private static int[] constants;
    private static String[] strings;

    @Inject
    public SwordHandInTask(final TaskContext context) {
        this.context = context;
    }

    public boolean run() {
        if (isZero(context.hasPreform() ? 1 : 0)) {
            return SwordHandInTask.constants[0] != 0;
        }
        if (isNotNull(context.getCurrentTool())) {
            return SwordHandInTask.constants[0] != 0;
        }
        if (isNonZero(Players.getLocal().isAnimating() ? 1 : 0)) {
            return SwordHandInTask.constants[0] != 0;
        }
        if (isNonZero(Dialog.getText().contains(SwordHandInTask.strings[SwordHandInTask.constants[0]]) ? 1 : 0)) {
            Dialog.invokeDialog(DialogOption.NPC_CONTINUE, DialogOption.PLAIN_CONTINUE, DialogOption.CHAT_OPTION_ONE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE);
            return SwordHandInTask.constants[2] != 0;
        }
        if (isNotNull(Players.getLocal().getInteracting())) {
            return SwordHandInTask.constants[0] != 0;
        }
        context.sendCommand(SwordHandInTask.strings[SwordHandInTask.constants[2]]);
        "".length();
        this.sleep(SwordHandInTask.constants[3]);
        return SwordHandInTask.constants[2] != 0;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static void initConstants() {
        (SwordHandInTask.constants = new int[6])[0] = 0;
        SwordHandInTask.constants[1] = 5;
        SwordHandInTask.constants[2] = " ".length();
        SwordHandInTask.constants[3] = "  ".length();
        SwordHandInTask.constants[4] = "   ".length();
        SwordHandInTask.constants[5] = 4;
    }

    private static void initStrings() {
        strings = new String[constants[3]];
        strings[constants[0]] = decodeXor("", "");
        strings[constants[2]] = decryptString("", "");
    }

    // Base64-decodes the input and XORs each char with the repeating key.
    private static String decodeXor(String base64Input, String keyString) {
        base64Input = new String(Base64.getDecoder().decode(base64Input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = keyString.toCharArray();

        int keyIndex = constants[0];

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
    static {
        initConstants();
        initStrings();
    }
}
