/*
 * Banner view for one entrance. It inflates its layout into itself, loads the entrance image and
 * fills in the description text when there is one. It keeps the close button that the slide
 * listeners move and fade.
 */
package app.feed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

public final class EntryView extends FrameLayout {
    public EntranceInfo entry;


    public SharePanelView closeButton;
    public TuxTextView textView;

    public EntryView(Context context, EntranceInfo entranceInfo) {
        super(context);
        entry = entranceInfo;
        // Inflating with this as the root attaches the layout as children, so the findViewById
        // calls below search it.
        inflate(context, R.layout.a0p, this);
        final View view = findViewById(R.id.cj7);
        final SharePanelView panelView = (SharePanelView) view;
        closeButton = panelView;
        // icon
        final RemoteImageView ivIcon = (RemoteImageView) findViewById(R.id.c23);
        ImageLoader.loadUrlDefault(ivIcon,
                entry.imageUrl);
        // text
        final View view2 = findViewById(R.id.c24);
        final TuxTextView tvText = (TuxTextView) view2;
        textView = tvText;
        final CharSequence description = entry.description;
        // A null or blank description leaves whatever text the layout defines.
        if (description != null && !StringReplaceKt.isBlank(description)) {

            TextView descriptionView = this.textView;
            CharSequence descriptionText = entry.description;

            descriptionView.setText(descriptionText != null ? descriptionText : "");
        }
    }

    public final void animateIn() {
        // Animates from 1 to 0 over 300 ms: the close button moves from its current translation
        // back to 0 while its alpha rises from 0 to 1. ZeroRatingEntrance repeats these steps
        // inline rather than calling this method.
        final float closeHeight = closeButton.getTranslationY();
        final ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(300);
        animator.setInterpolator(AnimationFactory.createDecelerate());
        animator.addUpdateListener(new SlideInUpdateListener(this, closeHeight));
        animator.start();
    }
}
