package app.feed;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.UUID;

/**
 * Handles device identification IDs (device_id, openudid, clientudid).
 */
public abstract class DeviceIdentifier implements IdStore {

    /**
     * Appended to generated or read ids before caching. Caches are static, so the first instance
     * to fill one fixes its suffix for all instances.
     */
    public String suffix = "";

    public Context context;

    /** Primary store backed by SharedPreferences, chained to the in-memory store. */
    public ChainedStore store;

    public final MemoryKeyValueStore memoryStore;

    /** Cached device_id value. */
    public volatile static String cachedDeviceId;

    /** Cached openudid value. */
    public static String cachedOpenUdid;

    /** Cached clientudid value. */
    public static String cachedClientUdid;

    /**
     * Creates a new DeviceIdentifier.
     *
     * @param context a Context (application context is used internally)
     */
    public DeviceIdentifier(Context context) {
        // Keeps only the application context, so the identifier never holds on to a shorter-lived
        // context.
        this.context = context.getApplicationContext();

        store = new PreferenceStore(this.context);
        memoryStore = new MemoryKeyValueStore(this.context);
        // Lookups and updates go to preferences first, then to the in-memory store.
        store.next = memoryStore;
    }

    /**
     * Retrieves the device's OpenUDID.
     *
     * @return the OpenUDID
     */
    @Override
    public final String getUserId() {
        if (!StringUtils.isEmpty(cachedOpenUdid)) {
            return cachedOpenUdid;
        }

        Context ctx = context;
        String udid;
        try {
            // A read failure is treated like a missing ANDROID_ID.
            udid = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
            udid = null;
        }
        try {
            // When ANDROID_ID is null, equals the listed constant, or is shorter than 13
            // characters, a persisted random id is used instead.
            if (udid == null || udid.equals("9774d56d682e549c") || udid.length() < 13) {
                SharedPreferences prefs = ConfigPrefs.get(context, PrefsFactory.getPrefsName(), Context.MODE_PRIVATE);
                String stored = prefs.getString("openudid", null);

                if (!Validator.isValid(stored)) {
                    SecureRandom secureRandom = new SecureRandom();
                    // 80 random bits give at most 20 hex digits. Leading zero bits make it
                    // shorter.
                    stored = new BigInteger(80, secureRandom).toString(16);
                    if (stored.charAt(0) == '-') {
                        stored = stored.substring(1);
                    }

                    // Left-pad with 'F' to at least 13 characters
                    int offset = 13 - stored.length();

                    // For example, "3fa9c" (5 chars) becomes "FFFFFFFF3fa9c" (13 chars).
                    if (offset > 0) {
                        StringBuilder padded = new StringBuilder();
                        while (offset > 0) {
                            padded.append('F');
                            offset--;
                        }
                        padded.append(stored);
                        stored = padded.toString();
                    }

                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("openudid", stored);
                    // Committed synchronously so a later call reads the same id.
                    editor.commit();
                }
                udid = stored;
            }
        } catch (Exception e) {
        }

        // The suffix is added only to a non-empty id.
        if (!StringUtils.isEmpty(udid)) {
            udid += suffix;
        }

        // An empty result is not cached, so the next call tries again.
        if (!StringUtils.isEmpty(udid)) {
            cachedOpenUdid = udid;
        }

        return udid;
    }

    /**
     * Stores the given device_id.
     *
     * @param userId the device ID value
     */
    @Override
    public final void setUserId(String userId) {
        // Blank ids and ids equal to the cached one are ignored without touching the stores.
        if (CommonParams.isBlank(userId)
                || StringUtils.equals(userId, cachedDeviceId)) {
            return;
        }

        // The stores return the value to cache. It may differ from the one passed in.
        cachedDeviceId = store.set(userId, cachedDeviceId);
    }

    /**
     * Retrieves the client UDID, generating one on first use.
     *
     * @return a UUID-based client ID, or an empty string on error
     */
    @Override
    public final String getSessionId() {
        if (!TextUtils.isEmpty(cachedClientUdid)) {
            return cachedClientUdid;
        }

        try {
            SharedPreferences prefs = ConfigPrefs.get(context, PrefsFactory.getPrefsName(), Context.MODE_PRIVATE);

            String clientId = prefs.getString("clientudid", null);
            if (!Validator.isValid(clientId)) {
                // Generated once and persisted, so later calls and restarts reuse it until it is
                // cleared.
                clientId = UUID.randomUUID().toString();

                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("clientudid", clientId);
                editor.commit();
            }

            if (!StringUtils.isEmpty(clientId)) {
                clientId += suffix;
            }

            cachedClientUdid = clientId;
            return clientId;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure an empty string is returned and nothing is cached, so the next call
            // retries.
            return "";
        }
    }

    /**
     * Clears the cached identifier for the given key and removes it from the stores.
     *
     * @param sessionId the identifier key
     */
    @Override
    public final void setSessionId(String sessionId) {
        // The argument is a key name. Only the cache matching it is cleared before the stores
        // remove it.
        if (TextUtils.equals(sessionId, "device_id")) {
            cachedDeviceId = null;
        }
        if (TextUtils.equals(sessionId, "openudid")) {
            cachedOpenUdid = null;
        }
        if (TextUtils.equals(sessionId, "clientudid")) {
            cachedClientUdid = null;
        }

        store.propagate(sessionId);
    }

    /**
     * Retrieves the device ID.
     *
     * @return the device ID
     */
    @Override
    public final String getDeviceId() {
        // Locks on this instance while the cache is static.
        synchronized (this) {
            if (!StringUtils.isEmpty(cachedDeviceId)) {
                return cachedDeviceId;
            }
            // The chain result is cached even when empty, and an empty cache is recomputed on the
            // next call.
            cachedDeviceId = store.set("", "");
        }
        return cachedDeviceId;
    }

}
