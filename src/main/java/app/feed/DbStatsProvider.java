package app.feed;

public final class DbStatsProvider {

    /**
     * Double-checked: the second lookup under the lock ensures only one ImChainDatabase is created per
     * uid.
     */
    public static ImChainDatabase getDbStats(String uid) {
        ImChainDatabase item = ImChainDatabase.instances.get(uid);
        if (item == null) {
            synchronized (ImChainDatabase.instances) {
                item = ImChainDatabase.instances.get(uid);
                if (item == null) {
                    item = new ImChainDatabase(uid, (byte) 0);
                    ImChainDatabase.instances.put(uid, item);
                }
            }
        }
        return item;
    }
}
