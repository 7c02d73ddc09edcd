package com.ss.android.ugc.aweme.spark;

import app.feed.PageContext;

/**
 * The Spark context of an ad page (a landing page or a Lynx ad card): a page context that the ad
 * Spark utilities create and fill with the ad's services and lifecycle callbacks.
 */
public class AdSparkContext extends PageContext {
}
