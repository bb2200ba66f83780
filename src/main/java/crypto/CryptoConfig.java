/*
 * Holds one static version number for the stored value format.
 */
package crypto;

public final class CryptoConfig {
    // Format of the stored values: Base64 of IV + AES/CBC ciphertext.
    public static int version = 1;
}
