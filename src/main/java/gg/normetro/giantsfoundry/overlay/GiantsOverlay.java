package gg.normetro.giantsfoundry.overlay;

import gg.normetro.giantsfoundry.SquireGiantsFoundry;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Point;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

import app.foundry.temperature.TaskContext;
import app.foundry.temperature.FoundryTool;

public class GiantsOverlay extends OverlayPanel {
    private final SquireGiantsFoundry foundry;
    private final TaskContext state;

    @Override
    public Dimension render(Graphics2D graphics) {
        if (foundry.isPaintDisabled()) {
            return null;
        }

        panelComponent.getChildren().add(TitleComponent.builder()
                .color(ColorScheme.BRAND_ORANGE)
                .text(decryptString("", ""))
                .build());

        Duration duration = Duration.between(foundry.getStarted(), Instant.now());
        panelComponent.getChildren().add(LineComponent.builder()
                .left(decryptString("", ""))
                .right(Time.format(duration))
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(decryptDesString("", ""))
                .right(String.valueOf(state.getCurrentTool() == null ? xorDecode("", "")
                        : state.getCurrentTool()))
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(decryptString("", ""))
                .right(String.valueOf(foundry.getManager().getCurrentTask()))
                .build());

        if (state.getTemperature() != -1) {
            panelComponent.getChildren().add(LineComponent.builder()
                    .left(decryptString("", ""))
                    .right(String.valueOf(state.getTemperature()))
                    .build());

            panelComponent.getChildren().add(LineComponent.builder()
                    .left(decryptString("", ""))
                    .right(state.isTemperatureInRange() ? xorDecode("", "") : decryptDesString("", ""))
                    .build());

            panelComponent.getChildren().add(LineComponent.builder()
                    .left(decryptDesString("", ""))
                    .right(String.valueOf(state.getTargetTemperature()))
                    .build());

            Map<FoundryTool, Point> points = state.getHeatRanges();

            for (FoundryTool tool : FoundryTool.values()) {
                panelComponent.getChildren()
                        .add(LineComponent.builder()
                                .left(String.format(decryptDesString("", ""), tool))
                                .right(String.format(xorDecode("", ""), points.get(tool).getX(), points.get(tool).getY()))
                                .build());
            }
        }

        int maxWidth = 258;
        panelComponent.setPreferredSize(new Dimension(maxWidth + 20, 0));

        return super.render(graphics);
    }

    @Inject
    public GiantsOverlay(SquireGiantsFoundry plugin, TaskContext state) {
        this.foundry = plugin;
        this.state = state;
        setPosition(OverlayPosition.BOTTOM_LEFT);
    }

    /**
     * Decrypts a Base64-encoded string with a cipher keyed by the digest of a provided key.
     *
     * @param encryptedText The Base64-encoded string to be decrypted.
     * @param secretKey     The secret key used for decryption.
     * @return The decrypted plaintext string.
     */
    private static String decryptString(String encryptedText, String secretKey) {
        try {
            // Create a SecretKeySpec from the digest of the secret key.
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), "");

            // Initialize the Cipher for decryption.
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);

            // Decode the Base64-encoded string to get the encrypted bytes.
            byte[] encryptedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));

            // Decrypt the encrypted bytes using the cipher.
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

            // Return the decrypted plaintext string.
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            // Print the stack trace of the exception for debugging purposes.
            ex.printStackTrace();

            // Return null in case of any exception, indicating an error occurred during decryption.
            return null;
        }
    }

    /**
     * Performs XOR decoding on a Base64-encoded input string using a provided key.
     *
     * @param input The Base64-encoded input string to be decoded.
     * @param key   The key used for XOR decoding.
     * @return The decoded plaintext string.
     */
    private static String xorDecode(String input, String key) {
        // Decode the Base64-encoded input to get the encrypted string
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        // StringBuilder to store the decoded result
        StringBuilder decoded = new StringBuilder();

        // Convert the key string to a character array
        char[] keyChars = key.toCharArray();

        // Initialize a counter for cycling through the key characters
        int k = 0;

        // Iterate through each character of the encrypted input
        for (char c : input.toCharArray()) {
            // XOR the current character with the corresponding character from the key,
            // cycling through the key characters using modulo operation
            decoded.append((char) (c ^ keyChars[k++ % keyChars.length]));
        }

        // Convert the StringBuilder to a String and return the decoded result
        return String.valueOf(decoded);
    }

    /**
     * Decrypts a Base64-encoded string using the DES (Data Encryption Standard) algorithm and a provided key.
     *
     * @param encryptedText The Base64-encoded string to be decrypted.
     * @param secretKey     The secret key used for decryption.
     * @return The decrypted plaintext string.
     */
    private static String decryptDesString(String encryptedText, String secretKey) {
        try {
            // DES uses the first 8 bytes of the key digest
            byte[] keyBytes = Arrays.copyOf(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), 8);
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "DES");

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);

            byte[] encryptedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
