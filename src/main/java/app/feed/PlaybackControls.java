/*
 * A FrameLayout that inflates layout xs into itself and wires four of its views, plus up to two
 * views inside a separate anchor view, to one shared ControlClickHandler. It implements
 * ProgressListener, so outside code can push elapsed time, mute state, anchor visibility and panel
 * visibility with rotation into it. The config in state supplies both the per-button visibility
 * flags and the extraOptions listener that mute changes are forwarded to. The muted and rotation
 * fields are shared with the click handler, which reads them and, for rotation, writes them
 * directly.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

public final class PlaybackControls extends FrameLayout implements ProgressListener {
    public View anchorPrimaryButton;
    public View anchorSecondaryButton;
    public View anchorView;
    public View cancelButton;
    public final ControlClickHandler clickHandler;
    public ImageView cropButton;
    public TextView durationText;
    public boolean muted;
    public ImageView muteButton;
    public View panel;
    public int rotation;
    public ImageView rotateButton;
    public View rootView;
    public final ClipToolBarConfig state;

    public PlaybackControls(Context context, View view, ClipToolBarConfig config) {
        super(context);
        this.anchorView = view;
        this.state = config;
        // The handler is built before inflation because each button found below is given this same
        // instance as its click listener.
        ControlClickHandler clickHandler = new ControlClickHandler(this);
        this.clickHandler = clickHandler;
        // Inflating with this as root attaches the layout's views to this FrameLayout and returns
        // the root, so rootView is this view itself.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.xs, this);
        this.rootView = inflate;
        this.durationText = (TextView) inflate.findViewById(R.id.bs6);
        this.panel = this.rootView.findViewById(R.id.bs1);
        View findViewById = this.rootView.findViewById(R.id.bs5);
        this.cancelButton = findViewById;
        findViewById.setOnClickListener(clickHandler);
        View findViewById2 = this.rootView.findViewById(R.id.bs4);
        this.muteButton = (ImageView) findViewById2;
        findViewById2.setOnClickListener(clickHandler);
        View findViewById3 = this.rootView.findViewById(R.id.bs3);
        this.rotateButton = (ImageView) findViewById3;
        findViewById3.setOnClickListener(clickHandler);
        View findViewById4 = this.rootView.findViewById(R.id.bs2);
        this.cropButton = (ImageView) findViewById4;
        findViewById4.setOnClickListener(clickHandler);
        View findViewById5 = this.anchorView;
        // When anchorView is null both anchor buttons stay null, no listener is set on them, and
        // clicks for cuy and cuz never reach the handler.
        this.anchorPrimaryButton = findViewById5 == null ? null : findViewById5.findViewById(R.id.cuy);
        View findViewById6 = this.anchorPrimaryButton;
        if (findViewById6 != null) {
            findViewById6.setOnClickListener(this.clickHandler);
        }
        View anchorView2 = this.anchorView;
        this.anchorSecondaryButton = anchorView2 == null ? null : anchorView2.findViewById(R.id.cuz);
        View findViewById7 = this.anchorSecondaryButton;
        if (findViewById7 != null) {
            findViewById7.setOnClickListener(this.clickHandler);
        }
    }

    @Override // app.feed.ProgressListener
    public void onProgress(float time) {
        TextView textView = this.durationText;
        // The raw time is turned into display text by VideoDurationLimits.formatDuration using
        // this view's context.
        textView.setText(VideoDurationLimits.formatDuration(getContext(), time));
    }

    @Override // app.feed.ProgressListener
    public void onStateChange(boolean state) {
        this.muted = state;

        // The icon is drawable ad0 while muted and acz otherwise, so it is refreshed on every call
        // even when the flag is unchanged.
        this.muteButton.setImageDrawable(getContext().getResources().getDrawable(this.muted ? R.drawable.ad0 : R.drawable.acz));
        EditToolPanelListener effectListener = this.state.extraOptions;
        if (effectListener != null) {
            effectListener.onToggle(this.muted);
        }
    }

    @Override // app.feed.ProgressListener
    public void onFinished(boolean show) {
        View anchor = this.anchorView;
        if (anchor != null) {
            // GONE, not INVISIBLE, so a hidden anchor gives up its layout space.
            anchor.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override // app.feed.ProgressListener
    public void onIndexedStateChange(boolean visible, int angle) {
        // The angle is stored even when hiding, so the next rotate click continues from it, e.g.
        // 180 then a click gives 270.
        this.rotation = angle;
        if (visible) {
            // Each button's visibility is re-read from the config every time the panel is shown,
            // so config changes take effect on the next show.
            this.panel.setVisibility(View.VISIBLE);
            ImageView imageView = this.muteButton;
            imageView.setVisibility(this.state.showSpeed ? View.VISIBLE : View.GONE);
            ImageView imageView2 = this.rotateButton;
            imageView2.setVisibility(this.state.showFilter ? View.VISIBLE : View.GONE);
            View view = this.cancelButton;
            view.setVisibility(this.state.showTrim ? View.VISIBLE : View.GONE);
            ImageView imageView3 = this.cropButton;
            imageView3.setVisibility(this.state.showVolume ? View.VISIBLE : View.GONE);
            return;
        }
        // INVISIBLE keeps the panel's layout space, unlike the GONE used for individual buttons.
        this.panel.setVisibility(View.INVISIBLE);
    }
}
