package app.feed;

public final class DbStatsProvider {

    /**
     * Double-checked: the second lookup under the lock ensures only one ImDatabase2 is created per
     * uid.
     */
    public static ImDatabase2 getDbStats(String uid) {
        ImDatabase2 item = ImDatabase2.instances.get(uid);
        if (item == null) {
            synchronized (ImDatabase2.instances) {
                item = ImDatabase2.instances.get(uid);
                if (item == null) {
                    item = new ImDatabase2(uid, (byte) 0);
                    ImDatabase2.instances.put(uid, item);
                }
            }
        }
        return item;
    }
}
