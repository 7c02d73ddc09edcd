/*
 * Value object for a download location: URL, IP and backup URL lists plus a host, with equality,
 * hashing and text form over all four.
 */
package app.feed;

import java.util.List;
import java.util.Objects;

public final class DownloadAddressModel {
    public final List<String> urlList;
    public final List<String> ipList;
    public final List<String> backupUrlList;
    public final String host;

    /**
     * This order drives equals, hashCode and toString alike, so a field left out would be ignored
     * by all three.
     */
    private Object[] fieldValues() {
        return new Object[]{this.urlList, this.ipList, this.backupUrlList, this.host};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadAddressModel)) {
            return false;
        }
        return StringFormatter.arrayEquals(((DownloadAddressModel) other).fieldValues(), fieldValues());
    }

    /**
     * Stores the given list references as passed; a caller that later mutates a list changes this
     * model's equality and hash.
     */
    public DownloadAddressModel(List<String> urlList, List<String> ipList, List<String> backupUrlList, String host) {
        this.urlList = urlList;
        this.ipList = ipList;
        this.backupUrlList = backupUrlList;
        this.host = host;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("DownloadAddressModel:%s,%s,%s,%s", fieldValues());
    }
}
