package com.ss.android.ugc.aweme.ad.preload;

/** The service the locator registers for IGeckoXClientManager; no caller asks it for anything. */
public final class GeckoXClientManager {
}
