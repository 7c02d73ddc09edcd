/*
 * Event key named ad_extra_data that groups nested parameter keys. It serializes its value to a
 * JSON string with the Gson from the GsonProvider that AppLogDependProvider.instance returns.
 */
package app.feed;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.utils.GsonProvider;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ExtraDataField implements AdEventKey {
    public boolean enabled;
    /**
     * Stays null until assigned, in which case the key has no extra provider.
     */
    public Function1<AdEventContext, Map<String, Object>> extraProvider;
    public final AdEventKey<?, ?>[] keys;
    public final String extraKey;

    public ExtraDataField(AdEventKey<?, ?>... keyArr) {
        this.keys = keyArr;
        this.extraKey = "ad_extra_data";
    }

    @Override
    public final Object serialize(Object obj) {
        GsonProvider holder = (GsonProvider) AppLogDependProvider.instance.invoke();
        if (holder != null) {
            Gson gson = holder.getGson();
            if (gson != null) {
                return gson.toJson(obj);
            }
        }
        // Reached when either the provider or its Gson is null, so serialization fails instead of
        // returning an unconverted value.
        throw new IllegalArgumentException("");
    }

    @Override
    public final String getKey() {
        return this.extraKey;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final Function1<AdEventContext, Map<String, Object>> getExtraProvider() {
        return this.extraProvider;
    }
}
