package app.foundry.temperature;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;

@TaskDesc(name = "Polishing sword", priority = 43, blocking = true)
public class PolishSwordTask extends FoundryTask
{
    private static final int workAnimation;
    private static String[] decodedStrings;
    private static int[] intConstants;

    static
    {
        PolishSwordTask.initInts();
        PolishSwordTask.initStrings();
        workAnimation = PolishSwordTask.intConstants[0];
    }

    @Inject
    public PolishSwordTask(TaskContext ctx)
    {
        super(ctx, FoundryTool.POLISH);
    }

    @Override
    protected boolean interactTarget()
    {
        TileObject object;
        if (PolishSwordTask.isNull(object = this.context.getPolishingObject()))
        {
            Log.info(PolishSwordTask.decodedStrings[PolishSwordTask.intConstants[2]]);
            return PolishSwordTask.intConstants[2] != 0;
        }
        object.interact(PolishSwordTask.decodedStrings[PolishSwordTask.intConstants[1]]);
        this.sleep(PolishSwordTask.intConstants[1]);
        return PolishSwordTask.intConstants[1] != 0;
    }

    // Base64-decodes the text, then XORs it with the repeating key
    private static String decodeXorString(String text, String key)
    {
        String decoded = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        int keyIndex = PolishSwordTask.intConstants[2];
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        char[] chars = decoded.toCharArray();
        int length = chars.length;
        int i = PolishSwordTask.intConstants[2];
        while (PolishSwordTask.lessThan(i, length))
        {
            char c = chars[i];
            stringBuilder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            // always false
            if ((172 + 66 - 150 + 86 ^ 89 + 8 - 56 + 129) < " ".length())
            {
                return null;
            }
        }
        return String.valueOf(stringBuilder);
    }

    // Base64-decodes the text and decrypts it with DES, keyed by a digest of the key
    private static String decryptDes(String text, String key)
    {
        try
        {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), PolishSwordTask.intConstants[4]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(PolishSwordTask.intConstants[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean lessThan(int n, int n2)
    {
        return n < n2;
    }

    private static boolean intEquals(int n, int n2)
    {
        return n == n2;
    }

    private static void initStrings()
    {
        PolishSwordTask.decodedStrings = new String[PolishSwordTask.intConstants[3]];
        PolishSwordTask.decodedStrings[PolishSwordTask.intConstants[2]] = PolishSwordTask.decryptDes("", "");
        PolishSwordTask.decodedStrings[PolishSwordTask.intConstants[1]] = PolishSwordTask.decodeXorString("", "");
    }

    @Override
    protected boolean keepWorking()
    {
        if (PolishSwordTask.intEquals(Players.getLocal().getAnimation(), PolishSwordTask.intConstants[0]))
        {
            return PolishSwordTask.intConstants[1] != 0;
        }
        return this.interactTarget();
    }

    private static void initInts()
    {
        PolishSwordTask.intConstants = new int[5];
        PolishSwordTask.intConstants[0] = ~0x1101 & 0x35EF;
        PolishSwordTask.intConstants[1] = " ".length();
        PolishSwordTask.intConstants[2] = (0x1C ^ 1) & ~(0x9C ^ 0x81);
        PolishSwordTask.intConstants[3] = "  ".length();
        PolishSwordTask.intConstants[4] = 22 + 114 - 35 + 36 ^ 107 + 46 - 111 + 87;
    }

    private static boolean isNull(Object obj)
    {
        return obj == null;
    }
}
