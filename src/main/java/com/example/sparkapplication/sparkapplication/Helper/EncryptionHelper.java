/*
 * Encrypts a string with AES in CBC mode using this class's fixed key and IV, then Base64-encodes
 * it and escapes characters for use in a URL; CommonUtils uses it for share-link ids. decrypt
 * reverses the cipher and the Base64. The only escape it undoes is "%25", so input must already
 * have "%3D" and "%2B" turned back into '=' and '+', as URL decoding of a query value does.
 * Otherwise the Base64 decoder rejects the '%' with an IllegalArgumentException.
 */
package com.example.sparkapplication.sparkapplication.Helper;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionHelper {

    private static final String AES_ALGORITHM = "AES";
    private static final String SECRET_KEY = "YOUR_AES_KEY_16B";

    public static String encrypt(String plainText) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        // The key is the UTF-8 bytes of SECRET_KEY, so its byte length sets the AES key size; only
        // 16, 24 or 32 bytes are accepted.
        SecretKeySpec secretKeySpec = new SecretKeySpec(SECRET_KEY.getBytes(StandardCharsets.UTF_8), AES_ALGORITHM);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(new byte[cipher.getBlockSize()]); // Using a zero-filled IV
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);

        // Padding rounds the ciphertext up to a multiple of 16 bytes. For example, "42" gives 16
        // bytes, which Base64 turns into 24 characters ending in "==", and each '=' then becomes
        // "%3D".
        byte[] encryptedBytes = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        String encryptedString = Base64.getEncoder().encodeToString(encryptedBytes);

        // Escape '=', '+' and other symbols for use in a URL
        String asciiString = convertToASCII(encryptedString);

        // Remove leading and trailing spaces
        return asciiString.trim();
    }

    public static String decrypt(String encryptedText) throws Exception {
        String unescapedText = convertFromASCII(encryptedText);
        byte[] encryptedBytes = Base64.getDecoder().decode(unescapedText);

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        SecretKeySpec secretKeySpec = new SecretKeySpec(SECRET_KEY.getBytes(StandardCharsets.UTF_8), AES_ALGORITHM);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(new byte[cipher.getBlockSize()]); // Using a zero-filled IV
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);

        byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }

    /**
     * Standard Base64 output holds only letters, digits, '+', '/' and '=', so isSpecialSymbol
     * never matches it and '/' passes through unescaped. Any other symbol would become its decimal
     * code, so '-' would become "45".
     */
    private static String convertToASCII(String input) {
        StringBuilder asciiString = new StringBuilder();
        for (char c : input.toCharArray()) {
            if (c == '=') {
                asciiString.append("%3D");
            } else if (c == '+') {
                asciiString.append("%2B");
            } else if (isSpecialSymbol(c)) {
                asciiString.append((int) c);
            } else {
                asciiString.append(c);
            }
        }
        return asciiString.toString();
    }

    /**
     * Turns each "%25" back into '%' and copies every other character, so "ab%25cd" becomes
     * "ab%cd". The index check makes sure two characters follow the '%' before they are read.
     */
    private static String convertFromASCII(String input) {
        StringBuilder originalString = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c == '%' && i < input.length() - 2 && input.charAt(i + 1) == '2' && input.charAt(i + 2) == '5') {
                originalString.append('%');
                i += 2; // Skip the next two characters
            } else {
                originalString.append(c);
            }
        }
        return originalString.toString();
    }

    /**
     * True for spaces, '%', '-' and any other character that is not a letter, a digit, '+', '/' or
     * '='.
     */
    private static boolean isSpecialSymbol(char c) {
        return !Character.isLetterOrDigit(c) && c != '+' && c != '/' && c != '=';
    }
}
