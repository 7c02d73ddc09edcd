// Stand-in for the outside hybrid page framework: SparkActivity.
package com.bytedance.hybrid.spark.page;

public class SparkActivity extends android.app.Activity {
}
