package app.feed;

import com.bytedance.hybrid.spark.SparkContext;

/**
 * The spark container a search page shows its results in (FeedSearchActivity.searchHolder).
 * FeedSearchSparkCall hands each search to its context; with no context nothing is started.
 */
public final class SparkSearchController {
    public SparkContext sparkContext;
}
