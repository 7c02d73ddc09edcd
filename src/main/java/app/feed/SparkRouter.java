package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkActivity;

import java.util.Map;

/**
 * Opens a hybrid page in the activity its RouteTarget names (SparkActivity when it has none),
 * handing it the page's url and extra params as intent extras.
 */
public final class SparkRouter {
    private final Context context;
    private final SparkContext sparkContext;

    private SparkRouter(Context context, SparkContext sparkContext) {
        this.context = context;
        this.sparkContext = sparkContext;
    }

    public static SparkRouter route(Context context, SparkContext sparkContext) {
        return new SparkRouter(context, sparkContext);
    }

    public void open() {
        RouteTarget target = sparkContext.L(RouteTarget.class);
        Intent intent = new Intent(context, target != null ? target.clazz : SparkActivity.class);
        intent.putExtra("url", sparkContext.LIIILL);
        for (Map.Entry<String, String> e : sparkContext.extraParams.entrySet()) {
            intent.putExtra(e.getKey(), e.getValue());
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
