package app.feed;

import android.view.View;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

/**
 * Card of the recommended-users list (layout a4c): avatar, name, a status line and a follow
 * button. The card, its icon and the button send clicks to the holder, and it hears attach events.
 */
public abstract class ProfileViewHolderBase extends BaseViewHolder2<Object>
        implements View.OnAttachStateChangeListener, View.OnClickListener {
    public final RecUserActionListener callback;
    public final DraweeImageView avatarView;
    public final TuxIconView cardView;
    public final TextView nameView;
    public final MatchStatusViews actionView;
    public final ActionButton menuView;

    public ProfileViewHolderBase(View view, RecUserActionListener callback) {
        super(view);
        this.callback = callback;
        this.avatarView = (DraweeImageView) view.findViewById(R.id.c6_);
        this.cardView = (TuxIconView) view.findViewById(R.id.c6c);
        this.nameView = (TextView) view.findViewById(R.id.cxp);
        this.actionView = (MatchStatusViews) view.findViewById(R.id.cjx);
        this.menuView = (ActionButton) view.findViewById(R.id.cx2);
        view.setOnClickListener(this);
        TouchFeedbackHelper.setTouchFeedback(view);
        this.cardView.setOnClickListener(this);
        TouchFeedbackHelper.setTouchFeedbackLinked(this.cardView, null);
        this.menuView.setOnClickListener(this);
        view.addOnAttachStateChangeListener(this);
    }

    /** The adapter calls this when the card is recycled: the listener hears its item leave. */
    @Override
    public final void onViewAttached() {
        super.onViewAttached();
        if (item instanceof Labelled) {
            callback.onRemove((Labelled) item);
        }
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
