/*
 * Reacts to changes that carry a reference to an Activity. When the activity is a SparkActivity
 * showing the nearby share transfer page, it disables TransferServiceProxy, sends an exit through
 * the current NearbyStatusReporter listener and clears that listener. A null reference, a
 * collected activity or any other activity is ignored.
 */
package app.feed;

import android.app.Activity;

import com.bytedance.hybrid.spark.page.SparkActivity;
import com.bytedance.lynx.hybrid.param.HybridSchemaParam;

import java.lang.ref.Reference;

public final class SparkShareTransferObserver<T> implements ChangeListener {
    public static final SparkShareTransferObserver instance = new SparkShareTransferObserver<>();

    @Override
    public void onChanged(Object o) {
        // The unchecked cast throws ClassCastException when the value is not a Reference.
        Reference<? extends Activity> ref = ((Reference<? extends Activity>) o);
        if (ref != null) {
            Activity activity = ref.get();
            if (activity instanceof SparkActivity) {
                SparkFragment fragment = ((SparkActivity) activity).sparkFragment;
                HybridSchemaParam schemaParam = fragment.schemaParam;
                String containerId;
                // The container id comes from the hybrid view when the schema asks for it and from
                // the spark view otherwise. A missing view in the chosen branch ends the call
                // without trying the other one.
                boolean useHybrid = schemaParam != null && schemaParam.useHybridView;
                do {
                    if (useHybrid) {
                        HybridContainer view = fragment.hybridView;
                        if (view == null) return;
                        containerId = view.getContainerId();
                        break;
                    }

                    BridgeContext view = fragment.sparkView;
                    if (view == null) return;
                    containerId = view.getContainerId();
                } while(false);
                if (containerId != null) {
                    if (LynxUrlResolver.INSTANCE.matchesPage(containerId, UrlKey.NEARBY_SHARE_TRANSFER)) {
                        TransferServiceProxy.INSTANCE.disable();
                        NearbyTransferManager move = NearbyStatusReporter.listener;
                        if (move != null) {
                            move.sendExit();
                        }
                        // Cleared even when it was already null, so a later change on this page
                        // sends no second exit.
                        NearbyStatusReporter.listener = null;
                    }
                }
            }
        }
    }
}
