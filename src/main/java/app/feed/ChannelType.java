package app.feed;

import com.zhiliaoapp.musically.tg.R;

/**
 * A channel: the login channels the server lists by value ("sms", "google", "facebook"), and the
 * places a hybrid resource loads from (GECKO, BUILTIN).
 */
public enum ChannelType {
    SMS("sms"),
    SMSOnlyLogin("sms"),
    GOOGLE("google"),
    FACEBOOK("facebook"),
    GECKO("gecko"),
    BUILTIN("builtin"),
    UNKNOWN("");

    public final String value;

    ChannelType(String value) {
        this.value = value;
    }

    /** The login-panel item of a login channel, or null for the other channels. */
    public FeedCacheKey getFeedKey() {
        switch (this) {
            case SMS:
            case SMSOnlyLogin:
                return new FeedCacheKey(R.drawable.a5y, R.string.cql, "phone_or_email", R.drawable.a5z);
            case GOOGLE:
                return new FeedCacheKey(R.drawable.a61, R.string.crm, "google");
            case FACEBOOK:
                return new FeedCacheKey(R.drawable.a60, R.string.crl, "facebook");
            default:
                return null;
        }
    }
}
