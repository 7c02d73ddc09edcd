/*
 * Shows a toast for the x.showToast bridge method through AnchoredPopupToastBuilder. A host
 * Context is required. A type 1 toast is anchored to the hybrid container's view when one exists;
 * otherwise the builder is created on the activity behind the context. The optional duration is
 * applied before show, and success is reported only after the toast is shown, while a missing
 * context or activity is reported as failure.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class HybridShowToastMethod extends BaseShowToastMethod {
    @Override
    public <T> T getService(Class<T> service) {
        ServiceContainer serviceContainer = bridgeHost;
        if (serviceContainer != null) {
            return serviceContainer.getValue(service);
        }
        return null;
    }

    @Override
    public String getName() {
        return "x.showToast";
    }

    @Override
    public void showToast(Toast toastParams, ToastHandler callback) {
        String message = toastParams.message;
        Integer num = toastParams.duration;
        AnchoredPopupToastBuilder toastBuilder2 = null;
        // A null duration leaves the builder's own default; otherwise a value such as 2000 becomes
        // setDuration(2000L).
        Long valueOf = num != null ? Long.valueOf(num.intValue()) : null;
        Context context = getService(Context.class);
        if (context == null) {
            callback.onFailure("Context not provided in host");
            return;
        }
        // Type 1 shows the toast on the container view when there is one
        if (toastParams.type == 1) {
            HybridContainer hybridContainer = getService(HybridContainer.class);
            View containerView = hybridContainer != null ? hybridContainer.getContainerView() : null;
            if (containerView != null) {
                toastBuilder2 = new AnchoredPopupToastBuilder(containerView);
                toastBuilder2.setText(message);
                toastBuilder2.bindLifecycle();
            }
        }
        if (toastBuilder2 == null) {
            // Reached for every type other than 1, and for type 1 when there is no container view.
            Activity activity = ActivityUtils.getActivity(context);
            if (activity == null) {
                callback.onFailure("Activity is null");
                return;
            } else {
                AnchoredPopupToastBuilder toastBuilder22 = new AnchoredPopupToastBuilder(activity);
                toastBuilder2 = toastBuilder22;
                toastBuilder22.setText(message);
                toastBuilder2.bindLifecycle();
            }
        }
        if (valueOf != null) {
            toastBuilder2.setDuration(valueOf.longValue());
            toastBuilder2.show();
        } else {
            toastBuilder2.show();
        }
        callback.onSuccess("");
    }
}
