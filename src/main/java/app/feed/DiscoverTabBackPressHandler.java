/*
 * Back-press interceptor for the home tab root. It is active only when the tab navigator is at
 * index 1 and the bottom tab bar is absent or not VISIBLE. On a press it builds a
 * bulletOnBackPressAction event for the current DiscoverFragment page. While the page's status
 * binder is not released, the event is queued with at most one pending event per name; otherwise
 * it goes straight to the binder's host listener.
 */
package app.feed;

import androidx.fragment.app.Fragment;

import android.text.TextUtils;
import android.view.View;

import com.ss.android.ugc.aweme.tab.bottom.BottomTabManager;

import java.util.Iterator;

public final class DiscoverTabBackPressHandler
        implements BackPressInterceptor {
    public HomeTabsRootFragment host;

    public DiscoverTabBackPressHandler(HomeTabsRootFragment host) {
        this.host = host;
    }

    @Override
    public final boolean isActive() {

        // when the selected tab index is 1
        boolean isCurrentMainTab;
        if (host.tabNavigator.index == 1) {
            isCurrentMainTab = true;
        } else {
            isCurrentMainTab = false;
        }

        // on any other tab it isn't active
        if (!isCurrentMainTab) {
            return false;
        }

        // active when the bottom tab bar is missing or hidden
        View view = BottomTabManager.tabBar;
        Boolean isActive = null;

        // Only VISIBLE deactivates the handler, so INVISIBLE and GONE both count as hidden.
        if (view != null && view.getVisibility() == View.VISIBLE) {
            isActive = false;
        } else {
            isActive = true;
        }

        return isActive;
    }

    @Override
    public final void reset() {
        Fragment fragment = host.tabNavigator.getCurrentPage();

        // when back is pressed while the discover tab is shown
        if (fragment instanceof DiscoverFragment) {

            // Precondition: every DiscoverFragment must be a BaseLynxFragment, or this cast throws
            // ClassCastException.
            LynxPageProxy statusBinder = ((BaseLynxFragment) fragment).getStatusBinder();

            AdPageEvent event = EventFactory.newRecord("bulletOnBackPressAction", null);

            // queue the event, replacing a pending one with the same name
            if (!statusBinder.released) {

                Iterator<AdPageEvent> iterator = statusBinder.pendingEvents.iterator();
                while (iterator.hasNext()) {
                    AdPageEvent pending = (AdPageEvent) iterator.next();
                    if (TextUtils.equals(event.getName(), pending.getName())) {
                        iterator.remove();
                        // TextUtils.equals treats two null names as equal. Only the first match is
                        // removed, and then the new event is appended at the end of the queue.
                        break;
                    }
                }

                statusBinder.pendingEvents.add(event);

                return;
            }

            LabelledEventListener listener = statusBinder.lynxHost;
            if (listener != null) {
                listener.getLabel();
            }

            listener = statusBinder.lynxHost;
            if (listener != null) {
                listener.onEvent(event);
            }
        }
    }
}
