package app.device;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.quamedex.bases.system.SystemEnv;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.UUID;

import lifecycle.AppContextHolder;
import util.SharedStore;

/**
 * Creates the device ID for FileBackedIdProvider: on a TopWay head unit from the system
 * ({@link SystemIdStore}), elsewhere from the persisted UUID ({@link FallbackIdStore}).
 */
public final class IdStoreChain implements IdStore {

    /** The store chosen for this platform; it also judges whether an ID is good to persist. */
    public final IdStore store;

    public IdStoreChain() {
        store = SystemEnv.isTopWaySystem() ? new SystemIdStore() : new FallbackIdStore();
    }

    @Override
    public String create() throws IOException {
        return store.create();
    }

    @Override
    public boolean isValid(String id) {
        return store.isValid(id);
    }

    /** True for a non-empty ID that is not made of zeros and dashes only. */
    static boolean isUsable(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        for (int i = 0; i < id.length(); i++) {
            char c = id.charAt(i);
            if (c != '0' && c != '-') {
                return true;
            }
        }
        return false;
    }

    /**
     * The ID the head unit itself gives, stable across reinstalls and without storage: the eMMC
     * CID, else Settings.Secure.ANDROID_ID, else (neither readable) a UUID kept in the shared
     * store.
     */
    public static final class SystemIdStore implements IdStore {

        static final String CID_PATH = "/sys/block/mmcblk0/device/cid";

        @Override
        public String create() throws IOException {
            String cid = readFirstLine(new File(CID_PATH));
            if (isUsable(cid)) {
                return cid;
            }
            Context context = AppContextHolder.getContext();
            if (context != null) {
                String androidId = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                if (isUsable(androidId)) {
                    return androidId;
                }
            }
            return storedUuid(context);
        }

        /**
         * The UUID under UuidIdProvider's shared-store key, created once. Read here directly:
         * UuidIdProvider.getOrCreateId() would come back to this store on a TopWay unit.
         */
        private static String storedUuid(Context context) {
            String key = (String) new UuidIdProvider().request;
            String id = context == null ? null : SharedStore.getString(context, key, "");
            if (!isUsable(id)) {
                id = UUID.randomUUID().toString();
                if (context != null) {
                    SharedStore.putString(context, key, id);
                }
            }
            return id.replace("-", "");
        }

        @Override
        public boolean isValid(String id) {
            return isUsable(id);
        }

        private static String readFirstLine(File file) {
            if (!file.canRead()) {
                return null;
            }
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                String line = reader.readLine();
                return line == null ? null : line.trim();
            } catch (IOException e) {
                return null;
            }
        }
    }

    /**
     * The app's own random UUID (kept by UuidIdProvider in the shared store and the
     * unique-uuid file), without dashes: 32 hex characters.
     */
    public static final class FallbackIdStore implements IdStore {

        @Override
        public String create() {
            return new UuidIdProvider().getOrCreateId().replace("-", "");
        }

        @Override
        public boolean isValid(String id) {
            return isUsable(id) && id.length() == 32;
        }
    }
}
