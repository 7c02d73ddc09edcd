package app.feed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Plain stand-in for the native login panel (the sign-in service's login and sign-up pages): sign-in
 * is not available in this build, so the panel shows nothing and closes itself as soon as it
 * starts, which runs the caller's dismiss callback as a panel closed without a login would.
 */
public final class NativeLoginFragment extends DialogFragment {
    public int dialogType;
    public Function0<Unit> onDismissCallback;

    /** The panel's page views, one per tab; the stand-in has none. */
    public final List<View> pages = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowsDialog(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Function0<Unit> callback = onDismissCallback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
