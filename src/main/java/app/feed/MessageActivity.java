package app.feed;

import com.bytedance.hybrid.spark.page.SparkActivity;

/** The hybrid container activity HybridKitTaskImpl routes a direct-message thread page (opened with keyboard_adjust "0") to. */
public class MessageActivity extends SparkActivity {
}
