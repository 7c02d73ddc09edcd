package app.feed;

import java.util.LinkedHashMap;

/**
 * Keva repos to warm up, as "name@@mode" keys in the order they came, each with the number of
 * times it was opened in this process (0 for one only read back from storage).
 */
public final class RepoPool {
    public final LinkedHashMap<String, Integer> items = new LinkedHashMap<>();

    /** A repo read back from storage. */
    public synchronized void put(String name, int mode) {
        String key = name + "@@" + mode;
        if (!items.containsKey(key)) {
            items.put(key, 0);
        }
    }

    /** A repo opened now. */
    public synchronized void add(String key) {
        Integer count = items.get(key);
        items.put(key, count == null ? 1 : count + 1);
    }

    public synchronized Iterable<String> keys() {
        return new java.util.ArrayList<>(items.keySet());
    }

    /**
     * The pool as "name,mode;name,mode;...", counting one more store in RepoConfig.storeCount. A
     * full store keeps only the repos opened in this process, dropping those no longer opened;
     * otherwise every repo is kept.
     */
    public synchronized String serialize(boolean full) {
        RepoConfig.storeCount++;
        StringBuilder out = new StringBuilder();
        for (java.util.Map.Entry<String, Integer> entry : items.entrySet()) {
            if (full && entry.getValue() == 0) {
                continue;
            }
            if (out.length() > 0) {
                out.append(';');
            }
            out.append(entry.getKey().replace("@@", ","));
        }
        return out.toString();
    }
}
