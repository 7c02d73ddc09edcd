/*
 * Holds an in-app push message parsed by Gson from the JSON keys named in the annotations, plus a
 * few fields set locally. equals, hashCode and toString all work from the same fourteen values
 * built by fieldValues, so they stay consistent with each other. Two instances are compared by
 * handing both value arrays to StringFormatter.arrayEquals.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class InAppPushData extends ConfigDefaults {
    @SerializedName("background_color")
    public String backgroundColor;
    @SerializedName("button")
    public ButtonInfo button;
    @SerializedName("content")
    public TextContent content;
    @SerializedName("control")
    public ControlConfig control;
    @SerializedName("duration")
    public Integer duration;
    @SerializedName("extra")
    public String extra;
    @SerializedName("icon")
    public String icon;
    @SerializedName("in_app_push_id")
    public String inAppPushId;
    @SerializedName("is_open_link")
    public Boolean isOpenLink;
    @SerializedName("js_source")
    public String jsSource;
    @SerializedName("jump_link")
    public String jumpLink;
    /**
     * pushTag has no JSON key annotation, yet it still takes part in equality, hashing and
     * toString.
     */
    public String pushTag;
    @SerializedName("server_path_schema")
    public PathSchema serverPathSchema;
    @SerializedName("tasks")
    public String tasks;
    /**
     * The touch point shown with the push: its text (empty for none), type, limit and source.
     * They take no part in equals, hashCode or toString.
     */
    public String pushText = "";
    public int pushType;
    public Integer pushLimit;
    public String pushSource;

    /**
     * Any field that should count for equality must be added here, and the format string in
     * toString then needs one more %s to match.
     */
    private Object[] fieldValues() {
        return new Object[]{this.inAppPushId, this.tasks, this.backgroundColor, this.icon, this.jumpLink, this.content, this.button, this.control, this.isOpenLink, this.jsSource, this.serverPathSchema, this.duration, this.extra, this.pushTag};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InAppPushData)) {
            return false;
        }
        // This is an instanceof check, so a subclass instance can compare equal when its values
        // match.
        return StringFormatter.arrayEquals(((InAppPushData) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        // Objects.hash over the same array keeps hashCode in step with equals.
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return StringFormatter.format("InAppPush:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", fieldValues());
    }
}
