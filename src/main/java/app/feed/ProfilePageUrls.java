/*
 * A Gson-mapped settings model for three profile web pages: the suggested-account privacy
 * settings, the report page and the account privacy help page. The constructor fills in default
 * links, and equals, hashCode and toString share one values() array.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ProfilePageUrls {
    @SerializedName("privacy_setting_with_suggested_account")
    public final String privacySettingUrl;
    @SerializedName("report_page")
    public final String reportPageUrl;
    @SerializedName("account_and_privacy")
    public final String accountPrivacyUrl;

    public ProfilePageUrls() {
        // The privacy default is an in-app scheme link whose surl parameter is already
        // percent-encoded. The other two defaults are plain https pages.
        this.privacySettingUrl = "aweme://lynxview/?surl=https%3A%2F%2Fcdn.shortvideo.example%2Fobj%2Fsource-sg%2Fapp%2Flite%2Fpages%2Fsuggest_account_settings%2Ftemplate.js&thread_strategy=2";

        this.reportPageUrl = "https://www.shortvideo.example/inapp/report/reasons?hide_nav_bar=1";

        this.accountPrivacyUrl = "https://support.shortvideo.example/en/account-and-privacy/account-privacy-settings/suggested-accounts?hide_nav_bar=0";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfilePageUrls)) {
            return false;
        }
        // Compares all three URLs in order.
        return StringFormatter.arrayEquals(((ProfilePageUrls) obj).values(), values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(values());
    }

    private Object[] values() {
        return new Object[]{this.privacySettingUrl, this.reportPageUrl, this.accountPrivacyUrl};
    }

    @Override
    public final String toString() {
        return StringFormatter.format("PageUrls:%s,%s,%s", values());
    }
}
