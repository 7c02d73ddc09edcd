package com.ss.android.ugc.aweme.feed.commercialize.depend;

/** The service the locator registers for IAdRouterHandlerDepend; no caller asks it for anything. */
public final class AdRouterHandlerDependImpl {
}
