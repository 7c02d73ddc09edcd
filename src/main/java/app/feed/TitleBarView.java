/*
 * Inflates its layout into itself when constructed, then drives the inflated children through
 * findCachedView, which memoizes id lookups. The title TextView takes the text and color, the bnx
 * child takes the alpha, and the bar color goes to this view itself.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

public final class TitleBarView extends FrameLayout {

    public HashMap viewCache;
    public NavBarListener callback;

    /**
     * The cache is created on first use. A null lookup is stored too, but a null entry reads as a
     * miss, so a missing id is searched again on every call.
     */
    public final View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final void setBackgroundAlpha(float alpha) {
        this.findCachedView(R.id.bnx).setAlpha(alpha);
    }

    public final void setNavBtnType(NavBtnType type) {

        // TYPE_REPORT shows cl4 and hides bq3, and TYPE_SHARE does the reverse. Any other constant
        // leaves both unchanged, and a null type throws at the switch.
        switch (type) {
            case TYPE_REPORT: {
                ((ImageView) this.findCachedView(R.id.bq3)).setVisibility(View.GONE);
                ((ImageView) this.findCachedView(R.id.cl4)).setVisibility(View.VISIBLE);
                break;
            }
            case TYPE_SHARE: {
                ((ImageView) this.findCachedView(R.id.bq3)).setVisibility(View.VISIBLE);
                ((ImageView) this.findCachedView(R.id.cl4)).setVisibility(View.GONE);
                break;
            }
        }
    }

    public final void setTitle(CharSequence title) {
        ((TextView) this.findCachedView(R.id.title)).setText(title);
    }

    public final void setTitleBarColor(int alpha) {
        this.setBackgroundColor(alpha);
    }

    public final void setTitleColor(int alpha) {
        ((TextView) this.findCachedView(R.id.title)).setTextColor(alpha);
    }

    public final void setTitleWrap(NavBarListener callback) {
        this.callback = callback;
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true for attachToRoot makes the inflated views children of this FrameLayout,
        // where findCachedView looks for them.
        LayoutInflater.from(this.getContext()).inflate(R.layout.x9, this, true);
        this.setBackgroundResource(R.drawable.a9g);
        this.setMinimumHeight((int) this.getResources().getDimension(R.dimen.v0));
    }
}
