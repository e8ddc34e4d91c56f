package zenvario.spcl.mobileapp.util;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of the values the app exchanges with the server in encrypted form (login
 * e-mail and password, ids in request paths, some profile fields of the login reply).
 * AES/CBC/PKCS5Padding; the key is the UTF-8 bytes of the pass, cut or zero-padded to 16 bytes
 * (a 16-character pass is used as it is), and the same 16 bytes are the IV. encode gives the
 * cipher text as Base64 without line breaks; decode takes that form back.
 */
public class MyCrypter {

    public static class NoPassGivenException extends Exception {
        public NoPassGivenException(String message) {
            super(message);
        }
    }

    public static class NoTextGivenException extends Exception {
        public NoTextGivenException(String message) {
            super(message);
        }
    }

    public String encode(Context context, String pass, String text) throws NoPassGivenException, NoTextGivenException {
        checkArguments(pass, text);
        try {
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, pass).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public String decode(Context context, String pass, String text) throws NoPassGivenException, NoTextGivenException {
        checkArguments(pass, text);
        try {
            byte[] decrypted = cipher(Cipher.DECRYPT_MODE, pass).doFinal(Base64.decode(text, Base64.DEFAULT));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IllegalStateException("Not an encoded text", e);
        }
    }

    private static void checkArguments(String pass, String text) throws NoPassGivenException, NoTextGivenException {
        if (pass == null || pass.isEmpty()) throw new NoPassGivenException("Please give a password");
        if (text == null || text.isEmpty()) throw new NoTextGivenException("Please give a text");
    }

    private static Cipher cipher(int mode, String pass) throws GeneralSecurityException {
        byte[] key = Arrays.copyOf(pass.getBytes(StandardCharsets.UTF_8), 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return cipher;
    }
}
