/*
 * Shows login panels as tagged fragments on the current FragmentActivity, or runs a background
 * profile task when no fragment manager is available. Each show method checks its tag first, so
 * repeated calls add at most one panel of each type. The new fragment is also published through a
 * weak reference in LoginUserHelper, which leaves the fragment manager as its owner.
 */
package app.feed;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import tasks.ProfileTaskCallable;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginPanelLauncher {

    public static void showNativeLoginPanel(int dialogType,
                                            final Function0<Unit> onDismiss,
                                            boolean isSplashLogin) {
        // With no resolved activity, fm is null and control drops to the fallback, not an
        // exception.
        final FragmentActivity activity = CurrentFragmentActivityResolver.resolve();
        FragmentManager fm = activity != null ? activity.getSupportFragmentManager() : null;
        if (fm == null) {
            showFallbackLogin(isSplashLogin);
            return;
        }

        // The enum name is the fragment tag, so an already added panel blocks a second copy.
        boolean isAdded = (fm.findFragmentByTag(
                LoginPanelType.NATIVE_LOGIN_PANEL.name()
        ) != null);

        if (!isAdded) {
            NativeLoginFragment fragment = new NativeLoginFragment();

            fragment.dialogType = dialogType;
            fragment.onDismissCallback = onDismiss;

            // Weak, so this static reference does not keep a dismissed fragment alive.
            LoginUserHelper.loginViewRef =
                    new WeakReference<>(fragment);

            FragmentTransaction tx = fm.beginTransaction();

            tx.add(
                    fragment,
                    LoginPanelType.NATIVE_LOGIN_PANEL.name()
            );

            // Commits at once and tolerates a saved activity state, so a quick second call already
            // finds the tag.
            tx.commitNowAllowingStateLoss();
        }
    }

    public static void showSaveLoginPanel(final Function0<Unit> onDismiss,
                                          boolean isSplashLogin) {
        final FragmentActivity activity = CurrentFragmentActivityResolver.resolve();
        FragmentManager fm = activity != null ? activity.getSupportFragmentManager() : null;
        if (fm == null) {
            showFallbackLogin(isSplashLogin);
            return;
        }

        boolean isAdded = (fm.findFragmentByTag(
                LoginPanelType.SAVE_LOGIN_PANEL.name()
        ) != null);

        if (!isAdded) {
            // Declared as AbstractLoginDialog, so only the base type's setter is used for the
            // callback.
            AbstractLoginDialog fragment = new SaveLoginDialog();

            fragment.setOnDismissCallback(onDismiss);

            // Stored in signupViewRef, not loginViewRef, keeping the two panels' references apart.
            LoginUserHelper.signupViewRef =
                    new WeakReference<>(fragment);

            FragmentTransaction tx = fm.beginTransaction();

            tx.add(
                    fragment,
                    LoginPanelType.SAVE_LOGIN_PANEL.name()
            );

            tx.commitNowAllowingStateLoss();
        }
    }

    /**
     * The flag only selects the first ProfileTaskCallable argument: 8 for the splash case, 9
     * otherwise.
     */
    public static void showFallbackLogin(boolean isSplashLogin) {
        if (isSplashLogin) {
            TaskExecutor.execute(
                    new ProfileTaskCallable(8, 0),
                    ThreadPools.getExecutor(),
                    null
            );
        } else {
            TaskExecutor.execute(
                    new ProfileTaskCallable(9, 0),
                    ThreadPools.getExecutor(),
                    null
            );
        }
    }
}
