package app.feed;

import com.bytedance.hybrid.spark.page.SparkActivity;

/** The hybrid container activity HybridKitTaskImpl routes a direct-message conversation page to. */
public class ConversationActivity extends SparkActivity {
}
