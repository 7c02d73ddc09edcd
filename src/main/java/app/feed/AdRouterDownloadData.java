/*
 * Value holder for download-related route data. Equals, hashCode and toString all read the same
 * twelve-slot values() array, so two instances match when every slot matches.
 */
package app.feed;

import java.util.Objects;

public final class AdRouterDownloadData {

    public String downloadUrl      = "";
    public String packageName      = "";
    public String appName          = "";
    public boolean isAutoDownload  = false;
    public String eventTag         = "";
    public int downloadType        = 0;
    public int downloadStatus      = 0;
    public boolean showToast       = false;
    public String label            = "";
    public String extra            = "";
    public String logExtra         = "";

    /**
     * Get values
     */
    private Object[] values() {
        // The fifth slot is a fixed false rather than a field, so it is the same in every instance
        // and never separates two objects. It still prints in toString, which is why the format
        // has twelve placeholders for eleven fields.
        return new Object[]{this.downloadUrl,
                       this.packageName,
                       this.appName,
                       this.isAutoDownload,
                       false,
                       this.eventTag,
                       this.downloadType,
                       this.downloadStatus,
                       this.showToast,
                       this.label,
                       this.extra,
                       this.logExtra};
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AdRouterDownloadData)) {
            return false;
        }
        return StringFormatter.arrayEquals(((AdRouterDownloadData) object).values(), this.values());
    }

    @Override
    public final int hashCode() {
        // Because the array fills the varargs parameter, this hashes the twelve slots the same way
        // Arrays.hashCode would.
        return Objects.hash(this.values());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("AdRouterParams$DownloadData:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s",
                                       this.values());
    }
}
