package app.feed;

import com.bytedance.hybrid.spark.page.SparkActivity;

/** The hybrid container activity HybridKitTaskImpl routes the profile QR code page to. */
public class ProfileQrcodeActivity extends SparkActivity {
}
