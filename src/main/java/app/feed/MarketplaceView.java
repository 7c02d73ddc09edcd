/*
 * Contract for a marketplace panel that takes a context, a MarketplaceContext, a fragment manager,
 * expand-animation and permission listeners, photo-mode and enable flags, and five boolean
 * options. It is shown for a lifecycle owner, optionally with a Function0 callback, or dismissed.
 */
package app.feed;

import androidx.lifecycle.LifecycleOwner;

import androidx.fragment.app.FragmentManager;

import android.content.Context;

import com.ss.android.ugc.aweme.creativetool.marketplace.bean.MarketplaceContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface MarketplaceView {
    void attach(Context context);

    void bindContext(MarketplaceContext marketplaceContext);

    void dismiss();

    void setFragmentManager(FragmentManager fragmentManagerCompat);

    void setIExpandableLayoutAnimationListener(ExpandAnimationListener expandAnimationListener);

    void setIsPhotoMode(boolean z);

    void setMarketplaceEnable(boolean z);

    void setOnPermissionChangeListener(PermissionChangeListener permissionChangeListener);

    /**
     * setOptions and updateOptions take the same five flags in the same order.
     */
    void setOptions(boolean z, boolean z2, boolean z3, boolean z4, boolean z5);

    void show(LifecycleOwner owner);

    void showWithCallback(LifecycleOwner owner, Function0<Unit> function0);

    void updateOptions(boolean z, boolean z2, boolean z3, boolean z4, boolean z5);
}
