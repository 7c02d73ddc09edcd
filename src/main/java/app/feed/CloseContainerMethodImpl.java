/*
 * Handles a bridge request to close a container, identified by the id in the text parameter. A
 * container registered under that id has its onUpdate called. With no id, the current Spark
 * container's operation is tried, and failing that the hosting activity is finished. Services such
 * as Context and HybridContainer come from bridgeHost through getService, which yields null while
 * no host is set. Outcomes go to the message sink: write("") when the request is handled, and
 * writeRaw with an error text for an unknown id or a thrown exception.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;

import com.bytedance.hybrid.spark.SparkContext;

public final class CloseContainerMethodImpl extends CloseContainerMethod {
    private final Context getContext() {
        return getService(Context.class);
    }

    @Override
    public <T> T getService(Class<T> service) {
        ServiceContainer serviceContainer = bridgeHost;
        if (serviceContainer != null) {
            return serviceContainer.getValue(service);
        }
        return null;
    }

    @Override
    public void closeContainer(TextParam textParam, MessageSink messageSink) {
        String containerId = textParam.text;
        try {
            ContainerOperation containerOperation = ContainerRegistry.findContainer(containerId);
            if (containerOperation != null) {
                containerOperation.onUpdate();
                messageSink.write("");
                return;
            }
            boolean emptyId = containerId == null || containerId.length() == 0;
            if (emptyId) {
                // Without an id, close the current Spark container or the hosting activity
                ServiceContainer serviceContainer = bridgeHost;
                HybridContainer hybridContainer;
                PageContext hostActivity;
                if (serviceContainer != null && (hybridContainer = serviceContainer.getValue(HybridContainer.class)) != null) {
                    hostActivity = hybridContainer.getPageContext();
                } else {
                    hostActivity = null;
                }
                // Only a SparkContext page exposes a container operation; any other page context,
                // or none, falls through to finishing the activity.
                SparkContext sparkContext = hostActivity instanceof SparkContext ? (SparkContext) hostActivity : null;
                if (sparkContext != null) {
                    ContainerOperation containerOperation2 = sparkContext.getContainerOperation();
                    if (containerOperation2 != null) {
                        containerOperation2.onUpdate();
                        messageSink.write("");
                        return;
                    }
                }
                Context context = getContext();
                // The host context may be a MutableContextWrapper around the activity, so it is
                // unwrapped once before the Activity check.
                if (context instanceof MutableContextWrapper) {
                    context = ((MutableContextWrapper) context).getBaseContext();
                }
                Activity activity2 = context instanceof Activity ? (Activity) context : null;
                if (activity2 != null) {
                    activity2.finish();
                }
                // Reported as handled even when no activity was found to finish.
                messageSink.write("");
                return;
            }
            // A non-empty id that matches no registered container still finishes the hosting
            // activity, but the reply is the error text.
            Context context2 = getContext();
            if (context2 instanceof MutableContextWrapper) {
                context2 = ((MutableContextWrapper) context2).getBaseContext();
            }
            Activity activity4 = context2 instanceof Activity ? (Activity) context2 : null;
            if (activity4 != null) {
                activity4.finish();
            }
            messageSink.writeRaw("Cannot found containerId = " + containerId);
        } catch (Exception e) {
            e.printStackTrace();
            String message = e.getMessage();
            // A null exception message is sent as an empty string.
            messageSink.writeRaw(message == null ? "" : message);
        }
    }
}
