/*
 * Gson model of a policy notice: business, version, style, title and body text, action buttons,
 * icon, body links and two flags. The no-arg constructor supplies the values Gson keeps for keys
 * missing from the JSON, so absent strings read as empty, lists as the empty list and both flags
 * as false. equals, hashCode and toString all derive from fieldValues.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.compliance.api.model.PolicyBodyLinkList;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public final class PolicyNotice implements Serializable {
    @SerializedName("business")
    public final String business;

    @SerializedName("policy_version")
    public final String policyVersion;

    @SerializedName("style")
    public final String style;

    @SerializedName("title")
    public final String title;

    @SerializedName("body")
    public final String body;

    @SerializedName("actions")
    public final List<PolicyNoticeAction> actions;

    @SerializedName("icon_url")
    public final String iconUrl;

    @SerializedName("body_link_list")
    public final List<PolicyBodyLinkList> bodyLinkList;

    @SerializedName("sub_pop_up")
    public final Boolean subPopUp;

    @SerializedName("first_button_highlight")
    public final Boolean firstButtonHighlight;

    public PolicyNotice() {
        this.business = "";
        this.policyVersion = "";
        this.style = "";
        this.title = "";
        this.body = "";
        this.actions = EmptyList.INSTANCE;
        this.iconUrl = "";
        this.bodyLinkList = EmptyList.INSTANCE;
        this.subPopUp = Boolean.valueOf(false);
        // Takes the same Boolean false as subPopUp.
        this.firstButtonHighlight = this.subPopUp;
    }

    /**
     * The order here fixes the order of values in toString; a new field must go both here and into
     * the format string's placeholders.
     */
    private Object[] fieldValues() {
        return new Object[]{this.business, this.policyVersion, this.style, this.title, this.body, this.actions, this.iconUrl, this.bodyLinkList, this.subPopUp, this.firstButtonHighlight};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PolicyNotice)) {
            return false;
        }
        return FormatUtils.arrayEquals(((PolicyNotice) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("PolicyNotice:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", fieldValues());
    }
}
