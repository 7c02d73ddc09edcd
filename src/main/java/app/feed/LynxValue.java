package app.feed;

import com.lynx.react.bridge.ReadableArray;
import com.lynx.react.bridge.ReadableMap;
import com.lynx.react.bridge.ReadableType;

/**
 * A prop value handed over by the hybrid page engine, whose type is known only at run time:
 * check getType, then read it with the matching as-method.
 */
public interface LynxValue {
    boolean isNull();

    ReadableType getType();

    boolean asBoolean();

    double asDouble();

    int asInt();

    long asLong();

    String asString();

    ReadableArray asArray();

    ReadableMap asMap();

    byte[] asByteArray();

    default String getString() {
        return asString();
    }

    default double asNumber() {
        return asDouble();
    }
}
