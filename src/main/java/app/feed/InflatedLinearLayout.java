/*
 * Inflates a fixed layout straight into this LinearLayout and memoizes findViewById results by id
 * in a map created on first use.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

public final class InflatedLinearLayout extends LinearLayout {
    public HashMap viewCache;

    public final View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        // A null lookup is stored too, but it reads the same as a missing entry, so an absent id
        // is searched again on each call.
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public InflatedLinearLayout(Context context, byte b) {
        super(context, null, 0);
        LayoutInflater.from(context).inflate(R.layout.a51, this);
    }
}
