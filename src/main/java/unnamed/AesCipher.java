/*
 * Encrypts and decrypts bytes with AES in CBC mode with PKCS5 padding, using a key and IV supplied
 * by the caller. encrypt returns its ciphertext as Base64 text. decrypt takes raw ciphertext bytes
 * and returns a UTF-8 string, so encrypt's Base64 output must be decoded before it is passed back
 * in.
 */
package unnamed;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    public static String encrypt(byte[] iv, byte[] key, byte[] data) { //Base64
        // Stays null if any step throws, for example on a key that is not 16, 24 or 32 bytes or an
        // IV that is not 16 bytes, because the exception is swallowed.
        String str = null;
        try {
            IvParameterSpec ivspec = new IvParameterSpec(iv);
            SecretKeySpec keyspec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
            byte[] encyrpted = cipher.doFinal(data);
            str = Base64.encodeToString(encyrpted, Base64.DEFAULT);
        } catch (Exception e) {
        }
        return str;
    }

    public static String decrypt(byte[] iv, byte[] key, byte[] data) {
        // Null is returned on any failure, including a wrong key that breaks the padding check.
        String str = null;
        try {
            IvParameterSpec ivspec = new IvParameterSpec(iv);
            SecretKeySpec keyspec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);
            byte[] decrypted = cipher.doFinal(data);
            str = new String(decrypted, "UTF-8");
        } catch (Exception e) {
        }
        return str;
    }
}
