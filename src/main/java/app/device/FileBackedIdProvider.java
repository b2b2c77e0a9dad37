/*
 * Device ID stored under "unique-id", with new IDs produced by IdStoreChain. Creating it first
 * ensures the separate "unique-uuid" ID exists.
 */
package app.device;


import java.io.File;
import java.io.IOException;

import lifecycle.AppContextHolder;

public final class FileBackedIdProvider extends DeviceIdProvider {

    public final IdStoreChain generator = new IdStoreChain();

    /**
     * Builds a UuidIdProvider only to create its file when storage is usable and the file is
     * missing.
     */
    public FileBackedIdProvider() {
        super("unique-id");
        {
            DeviceIdProvider idHandler = new UuidIdProvider();
            File file = idHandler.getStorageFile();
            if (file != null && !file.exists()) {
                idHandler.getOrCreateId();
            }
        }
    }

    @Override
    public String generateId() throws IOException {
        return generator.create();
    }

    @Override
    public boolean isValid(String id) {
        // When StorageAccess.canUse is false no ID is valid, so generated IDs are returned but never persisted.
        if (!StorageAccess.canUse(AppContextHolder.getContext())) {
            return false;
        } else {
            final IdStoreChain chain = generator;
            return chain.store.isValid(id);
        }
    }
}
