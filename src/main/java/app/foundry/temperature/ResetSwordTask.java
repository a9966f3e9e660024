package app.foundry.temperature;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.giantsfoundry.SquireGiantsFoundry;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.ChatMessageType;
import net.runelite.api.NPC;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Resetting Sword", priority = Integer.MAX_VALUE - 250, register = true, blocking = true)
public class ResetSwordTask extends Task
{
    private final TaskContext context;
    private final SquireGiantsFoundry foundry;
    private static int[] intConstants;
    private static String[] decodedStrings;

    static
    {
        ResetSwordTask.initInts();
        ResetSwordTask.initStrings();
    }

    private static boolean notSame(Object object, Object object2)
    {
        return object != object2;
    }

    private static boolean isNull(Object object)
    {
        return object == null;
    }

    @Inject
    public ResetSwordTask(SquireGiantsFoundry plugin, TaskContext ctx)
    {
        this.foundry = plugin;
        this.context = ctx;
    }

    private static void initInts()
    {
        ResetSwordTask.intConstants = new int[8];
        ResetSwordTask.intConstants[0] = (0x32 ^ 0x76 ^ (0xAF ^ 0xC6)) & (0x8F ^ 0xC7 ^ (0x72 ^ 0x17) ^ -" ".length());
        ResetSwordTask.intConstants[1] = " ".length();
        ResetSwordTask.intConstants[2] = -(~0x50D & 0x151F) & (~0x44 & 0x79D7);
        ResetSwordTask.intConstants[3] = "  ".length();
        ResetSwordTask.intConstants[4] = "   ".length();
        ResetSwordTask.intConstants[5] = 0xC0 ^ 0xA2 ^ (0 ^ 0x66);
        ResetSwordTask.intConstants[6] = 0x44 ^ 0x21 ^ (0xCD ^ 0xAD);
        ResetSwordTask.intConstants[7] = 0x5B ^ 0x53;
    }

    private static boolean lessThan(int n, int n2)
    {
        return n < n2;
    }

    private static void initStrings()
    {
        ResetSwordTask.decodedStrings = new String[ResetSwordTask.intConstants[6]];
        ResetSwordTask.decodedStrings[ResetSwordTask.intConstants[0]] = ResetSwordTask.decryptDes("", "");
        ResetSwordTask.decodedStrings[ResetSwordTask.intConstants[1]] = ResetSwordTask.decodeXorString("", "");
        ResetSwordTask.decodedStrings[ResetSwordTask.intConstants[3]] = ResetSwordTask.decodeXorString("", "");
        ResetSwordTask.decodedStrings[ResetSwordTask.intConstants[4]] = ResetSwordTask.decryptDes("", "");
        ResetSwordTask.decodedStrings[ResetSwordTask.intConstants[5]] = ResetSwordTask.decodeXorString("", "");
    }

    private static boolean isZero(int n)
    {
        return n == 0;
    }

    @Subscribe
    public void onChatMessage(ChatMessage event)
    {
        if (ResetSwordTask.notSame(event.getType(), ChatMessageType.GAMEMESSAGE))
        {
            return;
        }
        if (ResetSwordTask.isNonZero(event.getMessage().contains(ResetSwordTask.decodedStrings[ResetSwordTask.intConstants[4]]) ? 1 : 0))
        {
            Log.info(ResetSwordTask.decodedStrings[ResetSwordTask.intConstants[5]]);
            this.foundry.setResetting(ResetSwordTask.intConstants[1] != 0);
        }
    }

    // Base64-decodes the text and decrypts it with DES, keyed by a digest of the key
    private static String decryptDes(String text, String key)
    {
        try
        {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ResetSwordTask.intConstants[7]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ResetSwordTask.intConstants[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the text, then XORs it with the repeating key
    private static String decodeXorString(String text, String key)
    {
        String decoded = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        int keyIndex = ResetSwordTask.intConstants[0];
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        char[] chars = decoded.toCharArray();
        int length = chars.length;
        int i = ResetSwordTask.intConstants[0];
        while (ResetSwordTask.lessThan(i, length))
        {
            char c = chars[i];
            stringBuilder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if ("   ".length() > 0) continue;
            return null;
        }
        return String.valueOf(stringBuilder);
    }

    public boolean run()
    {
        if (ResetSwordTask.isZero(this.foundry.isResetting() ? 1 : 0))
        {
            return ResetSwordTask.intConstants[0] != 0;
        }
        int[] itemIds = new int[ResetSwordTask.intConstants[1]];
        itemIds[ResetSwordTask.intConstants[0]] = ResetSwordTask.intConstants[2];
        if (ResetSwordTask.isZero(Equipment.contains(itemIds) ? 1 : 0))
        {
            Log.info(ResetSwordTask.decodedStrings[ResetSwordTask.intConstants[0]]);
            this.foundry.setResetting(ResetSwordTask.intConstants[0] != 0);
            return ResetSwordTask.intConstants[1] != 0;
        }
        if (ResetSwordTask.isZero(Movement.shouldWalk() ? 1 : 0))
        {
            return ResetSwordTask.intConstants[0] != 0;
        }
        if (ResetSwordTask.isNonZero(Dialog.canContinue() ? 1 : 0))
        {
            Dialog.continueSpace();
            return ResetSwordTask.intConstants[1] != 0;
        }
        Log.info(ResetSwordTask.decodedStrings[ResetSwordTask.intConstants[1]]);
        NPC npc;
        if (ResetSwordTask.isNull(npc = this.context.findForeman()))
        {
            return ResetSwordTask.intConstants[0] != 0;
        }
        npc.interact(ResetSwordTask.decodedStrings[ResetSwordTask.intConstants[3]]);
        return ResetSwordTask.intConstants[1] != 0;
    }

    private static boolean isNonZero(int n)
    {
        return n != 0;
    }
}
