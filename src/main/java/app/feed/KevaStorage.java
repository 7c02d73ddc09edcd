/*
 * Stores JS bridge parameters as encoded strings in a named Keva repository and decodes them on
 * read through StorageValueCodec.
 */
package app.feed;

import android.text.TextUtils;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

import java.util.Set;

/**
 * Storage implementation using Keva for persistence.
 */
public final class KevaStorage implements JsParamStore {
    public String mRepositoryName;
    
    public KevaStorage(String storageName) {
        mRepositoryName = storageName;
    }

    @Override
    public final Object getParam(String key) {
        // A null key, a missing key or an empty stored string all yield null, so an empty value
        // cannot be told apart from no value.
        if (key == null) {
            return null;
        }
        
        if (!getRepo().contains(key)) {
            return null;
        }
        
        String encodedValue = getRepo().getString(key, "");
        if (TextUtils.isEmpty(encodedValue)) {
            return null;
        }
        return StorageValueCodec.decode(encodedValue);
    }

    @Override
    public final Object getParamOrDefault(String key, String type) {
        return JsParamUtils.resolveParam(this, key, type);
    }

    @Override
    public final boolean hasParam(String key) {
        // For any non-null key this erases the entry and returns true, whether or not the key was
        // present.
        if (key == null) {
            return false;
        }
        getRepo().erase(key);
        return true;
    }

    @Override
    public final boolean setParam(String key, Object value) {
        // A null key or value is refused with false instead of being stored.
        if (key == null || value == null) {
            return false;
        }
        getRepo().storeString(key, StorageValueCodec.encode(value));
        return true;
    }

    @Override
    public final Set<String> getParamNames() {
        return getRepo().getAll().keySet();
    }

    private final Keva getRepo() {
        return KevaImpl.getRepo(mRepositoryName, 0);
    }
}
