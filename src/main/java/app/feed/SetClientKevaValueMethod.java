/*
 * Bridge method that writes one value into a named Keva repository on the IO thread. After
 * checking that key, repo and type are non-empty, it checks that the incoming value's type fits
 * the requested storage type. It then stores the value with the matching typed setter and replies
 * with an empty map. A mismatch gives -3 and an unknown type gives -5. Any exception while
 * checking or storing is reported with code 0 and the exception's text.
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public final class SetClientKevaValueMethod extends BaseBridgeMethod2 {

    @Override
    public final String getName() {
        return "x.setClientKevaValue";
    }

    @Override
    public final ThreadType getThreadType() {
        return ThreadType.IO;
    }

    @Override
    public final void handle(MapReader data, MapListener callback, BridgeRuntime ctx) {
        String key = ParamUtils.getString(data, "key", "");
        String repo = ParamUtils.getString(data, "repo", "");
        String type = ParamUtils.getString(data, "type", "");
        // The value is read without a default; each case below checks its type before use.
        ParamValue value = data.getValue("value");

        // The missing-parameter checks run in the order key, repo, type, each replying -3 and
        // writing nothing.
        if (key.length() == 0) {
            sendResponse(callback, -3, "x.setClientKevaValue method, key is empty", new LinkedHashMap());
            return;
        }

        if (repo.length() == 0) {
            sendResponse(callback, -3, "x.setClientKevaValue method, repo is empty", new LinkedHashMap());
            return;
        }

        if (type.length() == 0) {
            sendResponse(callback, -3, "x.setClientKevaValue method, type is empty", new LinkedHashMap());
            return;
        }

        Keva keva = KevaImpl.getRepo(repo, 0);

        try {
            // Locale.ROOT lets "INT" match "int" whatever the device language.
            switch (type.toLowerCase(Locale.ROOT)) {
                case "boolean":
                    // Each case first compares the value's reported type; a mismatch replies -3
                    // and stores nothing.
                    if (((ValueType) value.getType()) != ValueType.Boolean) {
                        sendResponse(callback, -3, "type not match", new LinkedHashMap());
                        return;
                    }
                    keva.storeBoolean(key, value.getBoolean());
                    break;
                case "long":
                    // long accepts either a Long or a generic Number, so a numeric 5 sent from the
                    // page is accepted and stored through getLong; int follows the same rule.
                    if (((ValueType) value.getType()) != ValueType.Long && ((ValueType) value.getType()) != ValueType.Number) {
                        sendResponse(callback, -3, "type not match", new LinkedHashMap());
                        return;
                    }
                    keva.storeLong(key, value.getLong());
                    break;
                case "int":
                    if (((ValueType) value.getType()) != ValueType.Int && ((ValueType) value.getType()) != ValueType.Number) {
                        sendResponse(callback, -3, "type not match", new LinkedHashMap());
                        return;
                    }
                    keva.storeInt(key, value.getInt());
                    break;
                case "double":
                    // double and float accept only Number. float narrows the double, so 0.1 is
                    // stored as the nearest float, about 0.100000001.
                    if (((ValueType) value.getType()) != ValueType.Number) {
                        sendResponse(callback, -3, "type not match", new LinkedHashMap());
                        return;
                    }
                    keva.storeDouble(key, value.getNumber());
                    break;
                case "float":
                    if (((ValueType) value.getType()) != ValueType.Number) {
                        sendResponse(callback, -3, "type not match", new LinkedHashMap());
                        return;
                    }
                    keva.storeFloat(key, (float) value.getNumber());
                    break;
                case "string":
                    if (((ValueType) value.getType()) != ValueType.String) {
                        sendResponse(callback, -3, "type not match", new LinkedHashMap());
                        return;
                    }
                    keva.storeString(key, value.getString());
                    break;
                case "bytes":
                    if (((ValueType) value.getType()) != ValueType.ByteArray) {
                        sendResponse(callback, -3, "type not match", new LinkedHashMap());
                        return;
                    }
                    keva.storeBytes(key, value.getBytes());
                    break;
                case "string_set":
                    if (((ValueType) value.getType()) != ValueType.Array) {
                        sendResponse(callback, -3, "type not match", new LinkedHashMap());
                        return;
                    }
                    // Elements are stringified first and then gathered into a set, so ["a", "a",
                    // true] stores the two strings "a" and "true".
                    keva.storeStringSet(key, ArrayUtils.asSet(toStringArray(value.getArray())));
                    break;
                case "string_array":
                    if (((ValueType) value.getType()) != ValueType.Array) {
                        sendResponse(callback, -3, "type not match", new LinkedHashMap());
                        return;
                    }
                    keva.storeStringArray(key, toStringArray(value.getArray()));
                    break;
                default:
                    sendResponse(callback, -5, "Unsupported type in x.setClientKevaValue method, type = " + type, new LinkedHashMap());
                    return;
            }
        } catch (Exception e) {
            sendResponse(callback, 0, e.toString(), new LinkedHashMap());
            return;
        }

        sendResult(callback, new LinkedHashMap(), "");
    }

    /**
     * Converts each array element with String.valueOf, keeping order, so ["x", true, null] becomes
     * {"x", "true", "null"}. The list's size hint presizes the buffer, defaulting to 10 when no
     * size is known.
     */
    public static String[] toStringArray(ArrayReader arrayReader) {
        List list = arrayReader.toList();
        Iterable iterable = list;
        Collection destination = new ArrayList(
                CollectionSizeHintUtils.sizeOrDefault(iterable, 10)
        );

        for (Object element : iterable) {
            String item = String.valueOf(element);
            destination.add(item);
        }

        return (String[]) ((List) destination).toArray(new String[0]);
    }
}
