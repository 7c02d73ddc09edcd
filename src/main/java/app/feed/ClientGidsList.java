/*
 * Gson-mapped holder of the four gid lists sent under the client_*_gids names. Equality, hashing
 * and toString all use dataArr. Its fixed order (readGids, unreadGids, readGidsNotification,
 * readGidsAll) also sets the order of the four %s slots in toString.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class ClientGidsList {
    @SerializedName("client_read_gids")
    public List<String> readGids;

    @SerializedName("client_unread_gids")
    public List<String> unreadGids;

    @SerializedName("client_read_gids_notification")
    public List<String> readGidsNotification;

    @SerializedName("client_read_gids_all")
    public List<String> readGidsAll;

    /**
     * Every list starts as null.
     */
    public ClientGidsList() {
        this(null, null, null, null);
    }

    // Set bits of mask replace the matching list with null; the unread list is always null here
    public ClientGidsList(List readGids, List readGidsNotification, List readGidsAll, int mask) {
        // Example: mask 5 sets bits 1 and 4, so readGids and readGidsNotification become null and
        // only readGidsAll keeps its argument; bit 2 is never checked.
        this((mask & 1) != 0 ? null : readGids,
              null,
             (mask & 4) != 0 ? null : readGidsNotification,
             (mask & 8) != 0 ? null : readGidsAll);
    }

    public ClientGidsList(List<String> readGids, List<String> unreadGids, List<String> readGidsNotification, List<String> readGidsAll) {
        this.readGids = readGids;
        this.unreadGids = unreadGids;
        this.readGidsNotification = readGidsNotification;
        this.readGidsAll = readGidsAll;
    }

    private Object[] dataArr() {
        Object[] arr = new Object[4];
        arr[0] = this.readGids;
        arr[1] = this.unreadGids;
        arr[2] = this.readGidsNotification;
        arr[3] = this.readGidsAll;
        return arr;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClientGidsList)) {
            return false;
        }
        return FormatUtils.arrayEquals(((ClientGidsList) other).dataArr(), dataArr());
    }

    @Override
    public int hashCode() {
        // Objects.hash takes the array as its varargs, so the hash combines the four lists and not
        // the identity of the array.
        return Objects.hash(dataArr());
    }

    @Override
    public String toString() {
        return FormatUtils.format2("ClientGIDsList:%s,%s,%s,%s", dataArr());
    }
}
