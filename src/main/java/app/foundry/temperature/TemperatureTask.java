package app.foundry.temperature;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.giantsfoundry.SquireGiantsFoundry;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Controlling Temperature", priority = Integer.MAX_VALUE - 350, blocking = true)
public class TemperatureTask extends Task {
    //<editor-fold desc="String and Constant initializations" defaultstate="collapsed">
    private static String[] strings;
    private static int[] intArray;
    private static final int COOLING_OBJECT_ID;
    private static final int HEATING_OBJECT_ID;
    private static final int LARGE_COOLING_DIFFERENCE;
    private static final int TIMEOUT_TICKS;
    private static final int STALL_TICKS;

    static {
        initConstants();
        initStrings();
        COOLING_OBJECT_ID = intArray[6];
        HEATING_OBJECT_ID = intArray[4];
        LARGE_COOLING_DIFFERENCE = intArray[7];
        TIMEOUT_TICKS = intArray[10];
        STALL_TICKS = intArray[11];
    }
    //</editor-fold>

    private final SquireGiantsFoundry foundry;
    private final TaskContext state;
    // Whether the last interaction used the option for a large temperature difference
    private boolean toggled;

    private TileObject currentTile;

    public static final int LARGE_HEATING_DIFFERENCE = intArray[5];

    @Inject
    public TemperatureTask(SquireGiantsFoundry plugin, TaskContext context) {
        foundry = plugin;
        state = context;
    }

    @Override
    public boolean run() {
        if (foundry.isResetting()) return false;
        if (!state.isActive()) return false;
        if (state.getTemperature() == -1) return false;

        if (currentTile != null && Players.getLocal().isIdle()) {
            currentTile = null;
        }

        if (currentTile == null && state.isTemperatureInRange())
            return false;

        int temp = state.getTemperature();
        int target = state.getTargetTemperature();

        if (currentTile != null && Math.abs(temp - target) <= intArray[2] && state.isTemperatureInRange()) {
            currentTile = null;
            this.toggled = false;
            Movement.setDestination(Players.getLocal().getWorldLocation());
            return true;
        }

        if (currentTile != null && isDestinationInReach(currentTile))
            return true;

        if (target < temp) {
            return cool(target, temp);
        } else {
            return heat(target, temp);
        }
    }

    private boolean cool(int target, int temp) {
        int diff = temp - target;

        TileObject coolingTile = TileObjects.getNearest(COOLING_OBJECT_ID);
        if (coolingTile == null) return false;

        final boolean toggle = diff > LARGE_COOLING_DIFFERENCE;

        if (this.toggled == toggle && currentTile == coolingTile) return true;

        this.toggled = toggle;
        coolingTile.interact(toggle ? strings[2] : strings[3]);
        currentTile = coolingTile;
        return true;
    }

    private boolean heat(int target, int temp) {
        int diff = target - temp;

        TileObject heatingTile = TileObjects.getNearest(HEATING_OBJECT_ID);
        if (heatingTile == null) return false;

        final boolean toggle = diff > LARGE_HEATING_DIFFERENCE;

        if (this.toggled == toggle && currentTile == heatingTile) return true;

        heatingTile.interact(toggle ? strings[0] : strings[1]);
        currentTile = heatingTile;
        this.toggled = toggle;
        return true;
    }

    protected boolean isDestinationInReach(TileObject object) {
        WorldPoint destination = Movement.getDestination();
        if (destination == null) return false;
        if (!Players.getLocal().isMoving()) return false;

        WorldArea area = object.getWorldLocation().toWorldArea();
        return area.contains(destination) || area.isInMeleeDistance(destination);
    }

    private static void initStrings() {
        strings = new String[intArray[12]];
        strings[intArray[0]] = decryptDes("", "");
        strings[intArray[3]] = decryptDes("", "");
        strings[intArray[8]] = decryptDes("", "");
        strings[intArray[9]] = decryptBlowfish("", "");
    }

    private static String decryptDes(String cipherText, String secret) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            byte[] digestedKey = messageDigest.digest(secret.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(digestedKey, intArray[13]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intArray[8], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptBlowfish(String cipherText, String secret) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            byte[] digestedKey = messageDigest.digest(secret.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(digestedKey, "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intArray[8], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initConstants() {
        intArray = new int[14];
        intArray[0] = ("" + "").length();
        intArray[1] = -1;
        intArray[2] = 0x26 ^ 0x23;
        intArray[3] = " ".length();
        intArray[4] = -(~0x2800 & 0x7888) & (~0x120 & 0xFFFF);
        intArray[5] = 0xC1 ^ 0xD5;
        intArray[6] = -(~0x0E40 & 0x1F49) & (~0x0020 & 0xBF7F);
        intArray[7] = 0x69 ^ 0x70;
        intArray[8] = "  ".length();
        intArray[9] = "   ".length();
        intArray[10] = -(~0x0532 & 0x55F3) & (~0x2000 & 0x73FB);
        intArray[11] = -(~0x0300 & 0x7FAE) & (~0x0000 & 0x7FED);
        intArray[12] = 0x5B ^ (0x46 ^ 0x19);
        intArray[13] = (13 + 5 + 28 + 81) ^ (0x55 ^ 0x22);
    }
}
