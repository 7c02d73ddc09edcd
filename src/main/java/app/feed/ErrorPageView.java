package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zhiliaoapp.musically.tg.R;

/**
 * Error page of a hybrid container: a header image (c3n), a title and a retry button (czo) chained
 * top to bottom in a ConstraintContainer. Once laid out, TitleLayoutRunnable hides the header and
 * tightens the chain when the container is shorter than 300dp.
 */
public class ErrorPageView extends FrameLayout {
    public final ConstraintContainer container;
    public ImageView headerView;
    public TextView titleView;
    public Button button;

    public ErrorPageView(Context context) {
        this(context, null);
    }

    public ErrorPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new ConstraintContainer(context);
        addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        headerView = new ImageView(context);
        headerView.setId(R.id.c3n);
        titleView = new TextView(context);
        titleView.setId(R.id.title);
        titleView.setGravity(Gravity.CENTER);
        button = new Button(context);
        button.setId(R.id.czo);

        View[] views = {headerView, titleView, button};
        for (int i = 0; i < views.length; i++) {
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            if (i == 0) {
                lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                lp.verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED;
            } else {
                lp.topToBottom = views[i - 1].getId();
            }
            if (i == views.length - 1) {
                lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            } else {
                lp.bottomToTop = views[i + 1].getId();
            }
            container.addView(views[i], lp);
        }
        container.post(new TitleLayoutRunnable(this, container));
    }

    public void setButtonOnClickListener(View.OnClickListener listener) {
        button.setOnClickListener(listener);
    }

}
