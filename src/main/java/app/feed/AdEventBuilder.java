package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * An ad event being put together: its tag (adId, e.g. "draw_ad") and label (eventType, e.g.
 * "show"), the objects it is about (its aweme, its raw ad), its parameters and its ad extras.
 * send() logs it as an AdLogEvent whose value is the raw ad's creative id.
 */
public class AdEventBuilder implements AdEventSource {
    public String adId;
    public String eventType;
    /** Set when the event names its value, log extra and group id itself instead of a raw ad. */
    public String value;
    public String logExtra;
    public String groupId;
    public final List<Object> objects = new ArrayList<>();
    public final Map<String, Object> params = new LinkedHashMap<>();
    public final Map<String, Object> adExtra = new LinkedHashMap<>();
    public final Map<String, Function1<AdEventContext, Object>> providers = new LinkedHashMap<>();

    public AdEventBuilder(Object... objects) {
        for (Object o : objects) {
            putObject(o);
        }
    }

    public static AdEventBuilder create(String tag, String label, AwemeRawAd rawAd) {
        AdEventBuilder builder = new AdEventBuilder(new Object[0]);
        builder.adId = tag;
        builder.eventType = label;
        builder.putObject(rawAd);
        return builder;
    }

    /** Adds a context object; null is ignored. */
    public AdEventBuilder putObject(Object o) {
        if (o != null) {
            objects.add(o);
        }
        return this;
    }

    public AdEventBuilder setAweme(Aweme aweme) {
        putObject(aweme);
        if (aweme != null && find(AwemeRawAd.class) == null) {
            putObject(aweme.awemeRawAd);
        }
        return this;
    }

    public AdEventBuilder bindAweme(Aweme aweme) {
        return setAweme(aweme);
    }

    @Override
    public <T> T find(Class<T> cls) {
        for (Object o : objects) {
            if (cls.isInstance(o)) {
                return cls.cast(o);
            }
        }
        return null;
    }

    public AdEventBuilder put(String key, Object value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return this;
    }

    /** Sets a keyed parameter, written as the key serializes it; a disabled key is not written. */
    @SuppressWarnings("unchecked")
    public <T> AdEventBuilder put(AdEventKey<T, ?> key, T value) {
        if (key != null && key.isEnabled() && value != null) {
            put(key.getKey(), ((AdEventKey<T, Object>) key).serialize(value));
        }
        return this;
    }

    public AdEventBuilder addParam(String key, Object value) {
        return put(key, value);
    }

    public AdEventBuilder addAdExtra(String key, Object value) {
        if (key != null && value != null) {
            adExtra.put(key, value);
        }
        return this;
    }

    public AdEventBuilder addAllAdExtra(Map<String, ?> extras) {
        if (extras != null) {
            adExtra.putAll(extras);
        }
        return this;
    }

    /** Registers the parameters that are read from the context when not set explicitly. */
    public AdEventBuilder applyParams(AdEventParams eventParams) {
        if (eventParams != null) {
            providers.putAll(eventParams.getProviders());
        }
        return this;
    }

    /**
     * The parameters of the given keys: the value set on the builder, else the registered
     * provider's, else the key's own provider's; keys with no value are left out.
     */
    public Map<String, Object> buildParamMap(AdEventKey<?, ?>[] keys, AdEventBuilder builder) {
        Map<String, Object> result = new LinkedHashMap<>();
        AdEventContext context = new AdEventContext(new AdEventSource[]{builder, this});
        for (AdEventKey<?, ?> key : keys) {
            if (key == null || !key.isEnabled()) {
                continue;
            }
            String name = key.getKey();
            Object value = builder.params.get(name);
            if (value == null && builder.providers.get(name) != null) {
                value = builder.providers.get(name).invoke(context);
            }
            if (value == null && key.getExtraProvider() != null) {
                value = key.getExtraProvider().invoke(context);
            }
            if (value != null) {
                result.put(name, value);
            }
        }
        return result;
    }

    public void send() {
        AwemeRawAd rawAd = find(AwemeRawAd.class);
        String eventValue = value;
        String eventLogExtra = logExtra;
        String eventGroupId = groupId;
        if (rawAd != null) {
            if (eventValue == null) {
                eventValue = rawAd.getCreativeIdString();
            }
            if (eventLogExtra == null) {
                eventLogExtra = rawAd.logExtra;
            }
            if (eventGroupId == null && rawAd.groupId != null) {
                eventGroupId = String.valueOf(rawAd.groupId);
            }
        }
        AdLogEvent event = AdLogEventFactory.createEvent(adId, eventType, eventValue, eventLogExtra, eventGroupId);
        event.addAllParams(params);
        event.addAllAdExtra(adExtra);
        event.send();
    }
}
