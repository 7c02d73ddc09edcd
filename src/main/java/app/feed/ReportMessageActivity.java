package app.feed;

import com.bytedance.hybrid.spark.page.SparkActivity;

/** The hybrid container activity HybridKitTaskImpl routes the page for reporting a direct message to. */
public class ReportMessageActivity extends SparkActivity {
}
