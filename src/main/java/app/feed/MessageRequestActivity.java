package app.feed;

import com.bytedance.hybrid.spark.page.SparkActivity;

/** The hybrid container activity HybridKitTaskImpl routes a message-request conversation page to. */
public class MessageRequestActivity extends SparkActivity {
}
