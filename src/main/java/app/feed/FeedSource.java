package app.feed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import org.json.JSONObject;

/**
 * The ability holder of a page (a fragment or an activity). A fragment's parent is the holder of
 * its parent BaseVisibilityFragment, else that of its BaseEventActivity; an activity has none.
 * While started, the holder's node hangs under its parent's node, so the parent's findServices
 * reaches the services of the pages inside it.
 */
public final class FeedSource extends BaseContextData implements PageArgs {
    public final LifecycleOwner owner;
    public final Attachment lifecycle = new Attachment();

    public FeedSource(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public FeedContext getParent() {
        if (!(owner instanceof Fragment)) {
            return null;
        }
        Fragment fragment = (Fragment) owner;
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment instanceof BaseVisibilityFragment) {
            return ((BaseVisibilityFragment) parentFragment).abilityHolder;
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof BaseEventActivity) {
            return ((BaseEventActivity) activity).eventTracker;
        }
        return null;
    }

    @Override
    public Context getContext() {
        Context context = owner instanceof Fragment ? ((Fragment) owner).getContext()
                : owner instanceof Context ? (Context) owner : null;
        return context != null ? context : super.getContext();
    }

    @Override
    public LifecycleOwner getDataSource() {
        return owner;
    }

    /** True from lifecycle.start() until lifecycle.stop(). */
    @Override
    public boolean isEnabled() {
        return lifecycle.started;
    }

    public void putJson(String key, JSONObject json) {
        putFromJson(key, json);
    }

    /** Hangs the holder's node under the parent's node on start and takes it off on stop. */
    public final class Attachment {
        public boolean started;
        private ServiceNode attachedTo;

        public void start() {
            started = true;
            ServiceNode parentNode = services.parentProvider.invoke();
            if (parentNode != attachedTo) {
                detach();
                if (parentNode != null) {
                    parentNode.children.add(services);
                    attachedTo = parentNode;
                }
            }
        }

        public void stop() {
            started = false;
            detach();
        }

        private void detach() {
            if (attachedTo != null) {
                attachedTo.children.remove(services);
                attachedTo = null;
            }
        }
    }
}
