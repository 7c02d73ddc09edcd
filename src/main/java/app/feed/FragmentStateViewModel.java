/*
 * Keeps per-fragment extras in a map that lives as long as the ViewModel and is emptied in
 * onCleared; two typed getters read the last visibility flags.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FragmentStateViewModel extends ViewModelBase {
    /**
     * LinkedHashMap keeps insertion order; putExtra never stores a null value.
     */
    public Map<String, Object> extras = new LinkedHashMap<>();

    @Override
    public final void onCleared() {
        super.onCleared();
        this.extras.clear();
    }

    public final void putExtra(String key, Object value) {
        // Putting null removes the key, so a getter then returns null, the same as for a key never
        // set.
        if (value == null) {
            this.extras.remove(key);
        } else {
            this.extras.put(key, value);
        }
    }

    public final Boolean getLastVisibility() {
        Object obj = this.extras.get("rigger:fragment.last_visibility");
        // A stored value that is not a Boolean reads as null instead of failing a cast.
        if (!(obj instanceof Boolean)) {
            obj = null;
        }
        return (Boolean) obj;
    }

    public final Boolean getLastUserVisibleHint() {
        Object obj = this.extras.get("rigger:fragment.last_user_visible_hint");
        if (!(obj instanceof Boolean)) {
            obj = null;
        }
        return (Boolean) obj;
    }
}
