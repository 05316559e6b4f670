/*
 * Single shared facade over Decryptor: loadFromStream hands the decryptor an input stream, and
 * getString returns the decryption of a string under the given alias.
 */
package com.lanrelor.reunion.storage2;

import com.lanrelor.reunion.crypto2.Decryptor;

import java.io.InputStream;

public class StorageManager {
    private StorageManager() {
    }

    public static StorageManager getInstance() {
        return StorageManager.InstanceHolder.INSTANCE;
    }

    public String getString(String string, String alias) {
        return Decryptor.getInstance().decrypt(string, alias);
    }

    public void loadFromStream(InputStream inputStream) {
        Decryptor.getInstance().setInputStream(inputStream);
    }

    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * creates INSTANCE exactly once without explicit locking.
     */
    private static class InstanceHolder {
        private static final StorageManager INSTANCE = new StorageManager();
    }
}
