/*
 * Abstract base for an ad action row. It takes its context, aweme and video callback from an
 * AdCommentSection. inflateInto swaps a subclass layout into the row's frame and makes the whole
 * row the click target. onClick sends each click to a callback action or to the subclass's
 * onItemClick. Title and description views are made lazily on first use.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.zhiliaoapp.musically.tg.R;

public abstract class AdActionViewHolder implements View.OnClickListener {
    public final Context context;
    public final Aweme aweme;
    public final AdVideoCallback callback;
    public final LinearLayout layout;
    public final LazyValue titleLazy;
    public final LazyValue descLazy;

    public AdActionViewHolder(LinearLayout linearLayout, AdCommentSection section) {
        this.layout = linearLayout;
        this.context = section.context;
        this.aweme = section.aweme;
        this.callback = section.presenter;
        // Each lazy is built by a LazyInitializer over this holder. The getters below read its
        // value as a TextView.
        this.titleLazy = LazyFactory.create(new LazyInitializer(this, 62));
        this.descLazy = LazyFactory.create(new LazyInitializer(this, 63));
    }

    /**
     * Empties the c0s frame found in container, then inflates layoutId into it. With attachToRoot
     * false the view gets the frame's layout params without being added, so the explicit addView
     * adds it exactly once. This call is also what routes clicks on the row to onClick, so no
     * click is handled before it runs.
     */
    public final View inflateInto(ViewGroup container, int layoutId) {
        FrameLayout frameLayout = container.findViewById(R.id.c0s);
        frameLayout.removeAllViews();
        View view = LayoutInflater.from(this.context).inflate(layoutId, frameLayout, false);
        frameLayout.addView(view);
        this.layout.setOnClickListener(this);
        return view;
    }

    public abstract void onBind();

    public abstract void onItemClick(View v);

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Aweme aweme = this.aweme;
        boolean adFakeAuthor = AwemeAdChecker.isAdFakeAuthor(aweme);
        // Clicks go on only for a real ad or for an author that isn't a fake ad author. A non-ad
        // with a fake ad author falls through to the dialog below.
        if (aweme.isAd() || !adFakeAuthor) {
            // A click ClickThrottle reports as rapid within the 1200 window is dropped: no
            // callback and no dialog.
            if (!ClickThrottle.isRapidClick(v, 1200)) {
                if (v != null) {
                    int id = v.getId();
                    // bze sets progress state 3 and calls setControls(false, true), bypassing
                    // onItemClick.
                    if (id == R.id.bze) {
                        this.callback.setProgress(3);
                        this.callback.setControls(false, true);
                        return;
                    }
                    // Any id other than bze, bzf or bzh belongs to the subclass.
                    if (id != R.id.bzf && id != R.id.bzh) {
                        onItemClick(v);
                        return;
                    }
                    // For an ad, bzh requests full screen and bzf clears it. Both then call
                    // setControls(true, false). A non-ad skips only the full-screen call.
                    if (AwemeAdChecker.isAd(this.aweme)) {
                        AdVideoCallback adVideoCallback = this.callback;
                        boolean fullScreen = true;
                        if (v.getId() != R.id.bzh) {
                            fullScreen = false;
                        }
                        adVideoCallback.setFullScreen(fullScreen);
                    }
                    this.callback.setControls(true, false);
                    return;
                }
                // A null view can't be matched by id, so it goes straight to the subclass.
                onItemClick(v);
                return;
            }
            return;
        }
        // The dialog needs a view to build on. With a null view the click is silently dropped.
        if (v != null) {
            AlertDialogBuilder dialog = new AlertDialogBuilder(v);
            dialog.setTextRes(R.string.ce6);
            dialog.show();
        }
    }

    public final TextView getTitleView() {
        return (TextView) this.titleLazy.getValue();
    }

    public final TextView getDescView() {
        return (TextView) this.descLazy.getValue();
    }
}
