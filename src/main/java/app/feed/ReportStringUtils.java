/*
 * Helpers for the stored comma-separated set of unreported keys and for JSON conversion of report
 * parameters. setKeyPending reads the set through UnreportedDataStore and splits it with
 * splitCommaList. It then adds or removes a key and writes the set back through joinWithComma.
 * toJsonString and parseMap return null or an empty map instead of throwing.
 */
package app.feed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ReportStringUtils {

    /**
     * Joins items into one comma string. Blank items, items containing a comma and items that
     * are already an entry of the result are skipped. Null or empty input gives "".
     */
    public static String joinWithComma(ArrayList<String> items) {
        if (items == null ? true : items.isEmpty()) {
            return "";
        }
        // Each candidate is checked against a fresh split of the result, so the cost grows with
        // the square of the list size. Items are appended unchanged, without trimming; a, blank,
        // a, "b,c", d gives "a,d".
        String result = "";
        for (String next : items) {
            String trimmed = next;
            boolean blank;
            if (StringReplaceKt.isBlank((CharSequence) trimmed)) {
                blank = true;
            } else {
                blank = false;
            }
            if (!blank) {
                boolean contains = splitCommaList(result).contains(trimmed);
                if (!contains) {
                    if (!StringSearchKt.containsChar(trimmed, ',')) {
                        boolean resultBlank = StringReplaceKt.isBlank((CharSequence) result);
                        if (!resultBlank) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(result);
                            sb.append(",");
                            sb.append(trimmed);
                            result = sb.toString();
                        } else {
                            result = trimmed;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns null for null or empty input and for any failure; values are turned into strings
     * with toString before serializing.
     */
    public static String toJsonString(Map<String, Object> params) {
        try {
            boolean notEmpty;
            String jsonStringSafe = null;
            if (params != null) {
                notEmpty = params.isEmpty() ^ true;
            } else {
                notEmpty = false;
            }
            if (notEmpty) {
                // Iteration locks the map itself, which a synchronizedMap such as ParamMap.params
                // needs so puts cannot run during the copy.
                synchronized (params) {
                    Map<String, String> map = new LinkedHashMap<>();
                    Set<Map.Entry<String, Object>> entrySet = params.entrySet();
                    for (Map.Entry<String, Object> next : entrySet) {
                        Object value = next.getValue();
                        String text = value.toString();
                        map.put(next.getKey(), text);
                    }
                    JsonHelper jsonHelper = JsonHelper.getInstance();
                    jsonStringSafe = jsonHelper.toJson(map);
                }
                return jsonStringSafe;
            }
        } catch (Throwable ignore) {
        }
        return null;
    }

    /**
     * Null or empty input, a parse error or a null parse result all give a new empty
     * LinkedHashMap.
     */
    public static Map<String, String> parseMap(String json) {
        boolean isEmpty;
        if (json != null && json.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }
        if (isEmpty) {
            return new LinkedHashMap<>();
        }
        try {
            Class type = Map.class;
            Object fromJson = JsonHelper.fromJson(json, type);

            if (fromJson == null) {
                throw new NullPointerException("");
            } else {
                Map result = kotlin.jvm.internal.TypeIntrinsics.asMutableMap(fromJson);
                return result;
            }
        } catch (Throwable ex2) {
            return new LinkedHashMap<>();
        }
    }

    /**
     * Keeps the key's membership in the stored set in line with pending. Stored "100,200" with
     * ("300", true) becomes "100,200,300", and with ("100", false) becomes "200". The store is
     * rewritten only when membership changes; empty or null keys are ignored.
     */
    public static void setKeyPending(String key, boolean pending) {
        boolean invalid;
        if (key != null && key.length() != 0) {
            invalid = false;
        } else {
            invalid = true;
        }
        if (invalid) return;

        String setString = UnreportedDataStore.loadUnreportedData();
        ArrayList<String> list = splitCommaList(setString);
        if (pending) {
            boolean contains = list.contains(key);
            if (!contains) {
                list.add(key);
                String joined = joinWithComma(list);
                UnreportedDataStore.saveUnreportedData(joined);
            }
        } else {
            boolean contains = list.contains(key);
            if (contains) {
                list.remove(key);
                String joined = joinWithComma(list);
                UnreportedDataStore.saveUnreportedData(joined);
            }
        }
    }

    /**
     * Null or empty input gives an empty list; otherwise the pieces from StringSearchKt.split on
     * commas go into a new ArrayList that callers can add to and remove from.
     */
    public static ArrayList<String> splitCommaList(String input) {
        Object list2;
        boolean empty;
        if (input == null) {
            empty = true;
        } else {
            empty = input.length() == 0;
        }
        if (empty) {
            list2 = new ArrayList<>();
        } else {
            String[] strArray = new String[1];
            strArray[0] = ",";
            List list = StringSearchKt.split(input, strArray);
            list2 = (ArrayList<?>) new ArrayList<>(list);
        }
        return (ArrayList<String>) list2;
    }
}
