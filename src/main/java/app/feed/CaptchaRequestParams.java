/*
 * Value object for a captcha request. equals, hashCode and toString all work off values(), which
 * lists the eight fields in a fixed order.
 */
package app.feed;

import java.util.Objects;

public final class CaptchaRequestParams {
    public String platform;
    public String ticket;
    public String language;
    public String sessionId;
    public String url;
    public String appId;
    public int version;
    public int type;

    public CaptchaRequestParams(final String sessionId, final int type, final String url, final String appId, final String ticket, final String language, final String platform, final byte b) {
        super();
        this.sessionId = sessionId;
        this.type = type;
        this.url = url;
        this.appId = appId;
        this.ticket = ticket;
        this.language = language;
        this.platform = platform;
        // Every instance gets this version; no constructor argument can set it.
        this.version = 3058;
    }

    private Object[] values() {
        // The order matters for toString, which fills its eight %s slots with session id, type,
        // url, app id, ticket, language, platform and version.
        return new Object[] { this.sessionId, this.type, this.url, this.appId, this.ticket, this.language, this.platform, this.version };
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof CaptchaRequestParams && FormatUtils.arrayEquals(((CaptchaRequestParams)o).values(), this.values()));
    }

    @Override
    public final int hashCode() {
        // Objects.hash spreads the array as varargs, so equal field values give equal hashes,
        // consistent with equals.
        return Objects.hash(this.values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("CaptchaParams:%s,%s,%s,%s,%s,%s,%s,%s", this.values());
    }
}
