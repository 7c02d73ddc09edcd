/*
 * Click listener, debounced with an interval of 1000, that starts a silent install through the
 * host service. It first subscribes a ChangeObserver to the service's install status, with the
 * activity as owner, and then calls install, so the observer is already in place when status
 * updates arrive. A tap with no attached activity or no host service does nothing.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import Y.ChangeObserver;

import android.view.View;

/**
 * 包裹点击逻辑，重复操作 1s 内无效；
 */
public final class ShootEntryInstallClickListener extends IntervalDebouncedClickListener {
    public final ShootEntryFragment fragment;

    public ShootEntryInstallClickListener(ShootEntryFragment fragment) {
        super(1000L);
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (fragment.getActivity() == null) {
            return;
        }
        EditSession hostService = PostVideoUtils.getHostService();
        if (hostService != null) {
            hostService.getInstallStatus().L(fragment.getActivity(), new ChangeObserver(this, 37));
            FragmentActivity local = fragment.getActivity();

            InstallConfig config = new InstallConfig();
            config.installType = InstallType.SILENT;
            hostService.install(local, config);
        }
    }
}
