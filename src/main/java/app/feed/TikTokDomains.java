/*
 * Lists three host domains, plus a volatile cacheReady flag and a shared lock object.
 */
package app.feed;

import java.util.List;

public final class TikTokDomains {

    /**
     * tiktok所有域名。
     */
    public static final List<String> tiktokDomains = MutableListUtils.asList(new String[]{
            "tiktokv.com",
            "tiktok.com",
            "byteoversea.com"
    });

    public static volatile boolean cacheReady = false;
    public static final Object lock = new Object();
}
