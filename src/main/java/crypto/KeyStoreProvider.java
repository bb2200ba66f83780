/*
 * Gives the app two places to keep its AES key. androidKeyStore() opens the platform store, or an
 * empty default-type store when Platform reports no AndroidKeyStore provider. fileKeyStore() opens
 * a store backed by keystore.bin through the nested FileStore. generateKey makes a key in software
 * and keySpec describes one for the platform store, both from the same s_2 spec, while hasKey
 * tests either store for the app's alias.
 */
package crypto;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import androidx.appcompat.widget.s_2;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

// Finds the app's AES key: the AndroidKeyStore on devices, else a file key store in the app's files dir.
public class KeyStoreProvider {
    public final File keyStoreFile;
    public final char[] password;

    public KeyStoreProvider(Context context) {
        // This is the file that fileKeyStore reads; while it is missing, fileKeyStore starts from
        // an empty store.
        keyStoreFile = new File(context.getFilesDir(), "keystore.bin");
        password = context.getPackageName().toCharArray();
    }

    public static boolean hasKey(KeyStore keyStore) throws KeyStoreException {
        return keyStore.containsAlias("onlineenc");
    }

    // Without the AndroidKeyStore provider this is an empty store, so lookups go on to the file key store.
    public KeyStore androidKeyStore() throws KeyStoreException, CertificateException, IOException, NoSuchAlgorithmException {
        KeyStore keyStore = Platform.useFileKeyStore()
                ? KeyStore.getInstance(KeyStore.getDefaultType()) : KeyStore.getInstance("AndroidKeyStore");
        // A KeyStore throws KeyStoreException on any use until load has been called, even when
        // there is nothing to read.
        keyStore.load(null, null);
        return keyStore;
    }

    public KeyStore fileKeyStore() throws KeyStoreException, CertificateException, IOException, NoSuchAlgorithmException {
        // KeyStore's constructor is protected, hence the anonymous subclass; the null provider and
        // the type "file" are only labels for this store.
        KeyStore keyStore = new KeyStore(new FileStore(), null, "file") {
        };
        // A missing file means there is no key yet: load(null) gives an empty store, and hasKey
        // then reports false.
        if (keyStoreFile.exists()) {
            try (InputStream in = new FileInputStream(keyStoreFile)) {
                keyStore.load(in, password);
            }
        } else {
            keyStore.load(null, password);
        }
        return keyStore;
    }

    public void onError(Exception e) {
        Log.e("KeyStoreProvider", "key store failed", e);
    }

    /**
     * Makes a new key on each call and returns it without putting it in any store; saving it is
     * left to the caller.
     */
    public static SecretKey generateKey(s_2 spec) throws NoSuchAlgorithmException {
        KeyGenerator generator = KeyGenerator.getInstance(spec.e);
        generator.init(spec.b);
        return generator.generateKey();
    }

    /**
     * The key may both encrypt and decrypt. AesCipher.encrypt lets the cipher pick the IV, which
     * fits keys built from this spec, since by default the platform store rejects IVs supplied by
     * the caller.
     */
    public static AlgorithmParameterSpec keySpec(s_2 spec) {
        return new KeyGenParameterSpec.Builder(spec.c, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setKeySize(spec.b)
                .setBlockModes(spec.f)
                .setEncryptionPaddings(spec.g_3)
                .build();
    }

    /**
     * Secret keys by alias, stored as alias, algorithm and key bytes. Entries take no password of their own
     * (the app stores them with none); the file sits in the app's private files dir.
     */
    static final class FileStore extends KeyStoreSpi {
        /**
         * Insertion order is kept, so aliases are enumerated and written in the order they were
         * added.
         */
        private final LinkedHashMap<String, SecretKey> keys = new LinkedHashMap<>();

        @Override
        public Key engineGetKey(String alias, char[] password) {
            return keys.get(alias);
        }

        // The default refuses a SecretKeyEntry without a password; here entries need none.
        @Override
        public void engineSetEntry(String alias, KeyStore.Entry entry, KeyStore.ProtectionParameter protection)
                throws KeyStoreException {
            // Anything other than a SecretKeyEntry is passed on as a null key, which the check
            // below rejects.
            engineSetKeyEntry(alias, entry instanceof KeyStore.SecretKeyEntry
                    ? ((KeyStore.SecretKeyEntry) entry).getSecretKey() : null, null, null);
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
            // Private keys and null both fail here, so the map only ever holds SecretKeys.
            if (!(key instanceof SecretKey)) {
                throw new KeyStoreException("only secret keys are stored");
            }
            keys.put(alias, (SecretKey) key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("only secret keys are stored");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            throw new KeyStoreException("only secret keys are stored");
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        @Override
        public void engineDeleteEntry(String alias) {
            keys.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(keys.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return keys.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return keys.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return keys.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) throws IOException {
            // Layout: an int count, then for each key its alias and algorithm as writeUTF strings,
            // the key length as an int and the key bytes. For a 9-char alias, "AES" and a 16-byte
            // key that is 4+11+5+4+16 = 40 bytes.
            DataOutputStream out = new DataOutputStream(stream);
            out.writeInt(keys.size());
            for (Map.Entry<String, SecretKey> entry : keys.entrySet()) {
                byte[] encoded = entry.getValue().getEncoded();
                out.writeUTF(entry.getKey());
                out.writeUTF(entry.getValue().getAlgorithm());
                out.writeInt(encoded.length);
                out.write(encoded);
            }
            // The stream is flushed but not closed; closing it stays with the caller that opened
            // it.
            out.flush();
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) throws IOException {
            // The map is cleared first, so a load replaces the whole set instead of merging into
            // it, and a null stream leaves it empty.
            keys.clear();
            if (stream == null) {
                return;
            }
            DataInputStream in = new DataInputStream(stream);
            // Reads back exactly what engineStore writes; a truncated file ends in an EOFException
            // from the DataInputStream.
            for (int n = in.readInt(); n > 0; n--) {
                String alias = in.readUTF();
                String algorithm = in.readUTF();
                byte[] encoded = new byte[in.readInt()];
                in.readFully(encoded);
                keys.put(alias, new SecretKeySpec(encoded, algorithm));
            }
        }
    }
}
