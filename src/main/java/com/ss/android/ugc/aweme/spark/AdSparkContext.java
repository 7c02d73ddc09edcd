package com.ss.android.ugc.aweme.spark;

import com.bytedance.hybrid.spark.SparkContext;

/**
 * The Spark context of an ad page (a landing page or a Lynx ad card): a SparkContext that the ad
 * Spark utilities create and fill with the ad's services and lifecycle callbacks.
 */
public class AdSparkContext extends SparkContext {
}
