/*
 * Encrypts strings to Base64 text and back with one AES key, keeping the random IV in front of the
 * ciphertext so that decrypt needs only the key.
 */
package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

// AES/CBC with PKCS#5 (= PKCS#7 for AES) padding; the cipher picks the IV, which leads the ciphertext.
public class AesCipher {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public String encrypt(String value, SecretKey key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // AES IVs are 16 bytes long, which decrypt relies on when it splits the decoded data.
        byte[] iv = cipher.getIV();
        byte[] body = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        // Example: "hello" is 5 UTF-8 bytes, padded to 16, so out is 16 + 16 = 32 bytes and the
        // Base64 text is 44 characters.
        byte[] out = new byte[iv.length + body.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    // "" and "null" (what a failed encrypt stores) read as ""; other bad input throws IllegalArgumentException.
    public String decrypt(String value, SecretKey key) {
        if (value.isEmpty() || value.equals("null")) {
            return "";
        }
        byte[] data = Base64.decode(value, Base64.NO_WRAP);
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(data, 0, 16));
            // Bytes 16 onward are the ciphertext; a wrong key usually fails the padding check and
            // ends up in the catch below.
            return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("cannot decrypt", e);
        }
    }
}
