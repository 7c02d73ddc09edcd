/*
 * Function1 that, given a FragmentActivity, either starts a request by adding a RequestFragment
 * without a view container or, when a fragment with that tag already exists, answers at once. In
 * the first case the fragment gets the host's callback and the request context. In the second, the
 * stored names are filtered against the host's context and the results go straight to the host's
 * callback.
 */
package app.feed;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import java.lang.ref.WeakReference;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionRequestAction implements Function1 {
    public PermissionCallbackHost host;
    public RequestContext request;
    public String[] permissions;

    public PermissionRequestAction(PermissionCallbackHost callbackHost, RequestContext context, String[] strings) {
        this.host = callbackHost;
        this.request = context;
        this.permissions = strings;
    }

    public final void requestPermissions(FragmentActivity activity) {
        if (activity.getSupportFragmentManager().findFragmentByTag("PermissionFragment") == null) {
            RequestFragment fragment = new RequestFragment();
            fragment.callback = host.callback;
            fragment.context = request;
            // A weak reference lets the context reach the fragment without keeping it alive.
            request.fragmentRef = new WeakReference<>(fragment);
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.add(fragment, "PermissionFragment");
            // commitAllowingStateLoss lets the add go through even after the activity's state has
            // been saved.
            ft.commitAllowingStateLoss();
            return;
        }
        PermissionResultCallback cb = host.callback;
        java.util.List<PermissionResult> results = PermissionFilter.filter(host.context, Arrays.asList(permissions));
        Object[] filtered = results.toArray(new PermissionResult[0]);
        if (filtered == null) throw new NullCheckException((byte) 0);
        PermissionResult[] filteredRes = (PermissionResult[]) filtered;
        cb.onResult(Arrays.copyOf(filteredRes, filteredRes.length));
        WatcherInitializer.initWatcherConfig();
    }

    @Override
    public final Object invoke(Object p) {
        requestPermissions((FragmentActivity) p);
        return Unit.INSTANCE;
    }
}
