/*
 * Compound row that inflates its own layout, keeps references to a text view, three remote images
 * and an arrow, and hides the arrow at construction. The setters only replace stored references or
 * data; none of them updates the views shown.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.repost.model.AwemeRepostData;
import com.zhiliaoapp.musically.tg.R;

import java.util.Objects;

public final class RepostRowView extends LinearLayout {
    public View arrowView;
    public RemoteImageView firstIconImage;
    public AwemeRepostData repostData;
    public LinearLayout repostLayout;
    public AnchorTextView repostText;
    public RemoteImageView secondIconImage;
    public RemoteImageView thirdIconImage;

    public RepostRowView(Context context, AttributeSet attributeSet) {
        // Both shorter constructors delegate down to the char overload, which does all the work;
        // the byte and char arguments are not read.
        this(context, attributeSet, (byte) 0);
    }

    public RepostRowView(Context context, AttributeSet attributeSet, byte ignored) {
        this(context, attributeSet, '\0');
    }

    public RepostRowView(Context context, AttributeSet attrs,  char ignored) {
        // Passes default style attribute 0.
        super(context, attrs, 0);

        // With attachToRoot true, inflate returns the root, this view, so the cast succeeds and
        // repostLayout refers to the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.yf, this, true);
        Objects.requireNonNull(view, "");
        LinearLayout group = (LinearLayout) view;
        this.repostLayout =group;
        // The null checks cannot fail after the requireNonNull above; a missing id yields null,
        // and a view of another type would throw ClassCastException.
        this.repostText =  repostLayout != null ?  (AnchorTextView) repostLayout.findViewById(R.id.cl5) : null;
        this.firstIconImage =  repostLayout != null ?  (RemoteImageView) repostLayout.findViewById(R.id.c03) : null;

        this.secondIconImage = repostLayout != null ?  (RemoteImageView) repostLayout.findViewById(R.id.cny) : null;
        this.thirdIconImage =  repostLayout != null ? (RemoteImageView) repostLayout.findViewById(R.id.cu6) : null;
        this.arrowView =  repostLayout != null ?repostLayout.findViewById(R.id.bmk) : null;

        View arrowView = this.arrowView;
        if (arrowView != null) {
            // The arrow starts hidden; GONE also removes it from layout.
            arrowView.setVisibility(GONE);
        }
    }

    public final void setAwame(Aweme aweame) {
    }

    public final void setRepostData(AwemeRepostData repostData) {
        // Only stores the data; nothing here binds it to the views.
        this.repostData = repostData;

    }

    public final void setRepostLayout(LinearLayout repostLayout) {
        this.repostLayout = repostLayout;
    }

    public final void setRepostText(AnchorTextView repostText) {
        this.repostText = repostText;
    }

    public final void setFirstIconImage(RemoteImageView firstIconImage) {
        this.firstIconImage = firstIconImage;
    }

    /**
     * The second icon is the field filled from cny at construction.
     */
    public final void setSecondIconImage(RemoteImageView secondIconImage) {
        this.secondIconImage = secondIconImage;
    }

    public final void setThirdIconImage(RemoteImageView thirdIconImage) {
        this.thirdIconImage = thirdIconImage;
    }

    public final void setArrowView(View arrowView) {
        this.arrowView = arrowView;
    }
}
