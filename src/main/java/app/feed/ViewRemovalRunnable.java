/*
 * On foreground, swaps an entry container out for the content view. It shows the content view,
 * hides the container and detaches its click listeners, removes it from its parent, posts a
 * runnable to the main looper and invokes onRemoved. For an InboxFragment holder, views tagged
 * icon_stripe and two buttons lose their listeners; otherwise views tagged self_property and three
 * buttons do. Background events are ignored.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ViewRemovalRunnable
        implements ForegroundListener {
    public View contentView;
    public LinearLayout container;
    public BaseLynxFragment stripeHolder;
    public Function0 onRemoved;

    public ViewRemovalRunnable(View contentView, LinearLayout container, BaseLynxFragment stripeHolder, Function0 onRemoved) {
        this.contentView = contentView;
        this.container = container;
        this.stripeHolder = stripeHolder;
        this.onRemoved = onRemoved;
    }

    @Override
    public final void onForeground() {
        contentView.setVisibility(View.VISIBLE);
        // container may be null. Hiding, listener clearing and removal each check for that, but
        // onRemoved still runs.
        View containerView = container;
        if (containerView != null) {
            containerView.setVisibility(View.GONE);
        }

        LinearLayout container = this.container;
        // Setting each listener to null drops the view's reference to its click handler before the
        // container leaves the hierarchy.
        if (container != null) {
            if (this.stripeHolder instanceof InboxFragment) {
                ProfileEntryHelper helper = ProfileEntryHelper.INSTANCE;
                LinearLayout layout = this.container;
                // The list is filled by collectViewsByTag and then iterated; if it stays empty,
                // the loop does nothing.
                List<View> views = new ArrayList<>();
                helper.collectViewsByTag(layout, "icon_stripe", views);

                for (View view : views) {
                    view.setOnClickListener(null);
                }

                // findViewById may return null, so each button is checked before its listener is
                // cleared.
                View firstButton = layout.findViewById(R.id.c_o);
                if (firstButton != null) {
                    firstButton.setOnClickListener(null);
                }

                View secondButton = layout.findViewById(R.id.c_l);
                if (secondButton != null) {
                    secondButton.setOnClickListener(null);
                }
            } else {
                ProfileEntryHelper helper = ProfileEntryHelper.INSTANCE;
                LinearLayout layout = this.container;
                List<View> views = new ArrayList<>();
                helper.collectViewsByTag(layout, "self_property", views);

                for (View view : views) {
                    view.setOnClickListener(null);
                }

                View firstButton = layout.findViewById(R.id.c_o);
                if (firstButton != null) {
                    firstButton.setOnClickListener(null);
                }

                View secondButton = layout.findViewById(R.id.c_l);
                if (secondButton != null) {
                    secondButton.setOnClickListener(null);
                }

                // This branch also clears a third button that the inbox branch leaves untouched.
                View thirdButton = layout.findViewById(R.id.com);
                if (thirdButton != null) {
                    thirdButton.setOnClickListener(null);
                }
            }
        }

        View removedView = this.container;
        ViewParent parent = removedView != null ? removedView.getParent() : null;
        // The parent is used only when it is a ViewGroup; otherwise the container is not removed.
        ViewGroup group = ((ViewGroup) (parent instanceof ViewGroup ? parent : null));
        if (group != null) {
            group.removeView(this.container);
        }

        Looper looper = Looper.getMainLooper();

        // The runnable is only queued on the main looper, while onRemoved below runs at once. When
        // this method is called on the main thread, the callback therefore runs first.
        new Handler(looper).post(new ARunnableS2S0100000_1(this, 239));

        Function0 callback = onRemoved;
        // onRemoved is invoked without a null check, so the constructor must be given a non-null
        // function.
        callback.invoke();
    }

    @Override
    public final void onBackground() {
    }
}
