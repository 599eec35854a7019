/*
 * Holds the shared background search queue and converts between bytes and uppercase hex text.
 */
package org.telegram.messenger;

public class Utilities {

    /**
     * Building the queue starts its thread as soon as this class is first loaded.
     */
    public static volatile DispatchQueue searchQueue = new DispatchQueue("searchQueue");

    private static final char[] hexArray = "0123456789ABCDEF".toCharArray();

    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF turns negative bytes into 128..255, so byte -1 becomes "FF" rather
            // than a sign-extended value.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Throws NumberFormatException when the text is not pairs of hex digits.
     */
    public static byte[] hexToBytes(String hex) {
        if (hex.length() % 2 != 0) {
            throw new NumberFormatException("odd length");
        }
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            // Each pair parses to 0..255 and the cast wraps values over 127, so "FF" becomes byte
            // -1, which bytesToHex turns back into "FF".
            data[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return data;
    }
}
