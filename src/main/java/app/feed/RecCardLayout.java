package app.feed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

public final class RecCardLayout extends LinearLayout {
    public HashMap viewCache;

    public RecCardLayout(Context context, byte flag) {
        super(context, null, 0);
        View.inflate(context, R.layout.x8, this);
    }

    /**
     * The cache is created on first use. A null lookup result is stored but treated as absent, so
     * it is looked up again next time.
     */
    public final View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        // look up the cached view for this id
        Object obj = this.viewCache.get(id);

        // if absent, find it and cache it
        if (obj == null) {
            obj = this.findViewById(id);
            this.viewCache.put(id, obj);
        }

        return (View) obj;
    }
}
