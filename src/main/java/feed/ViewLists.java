package feed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ViewLists {
    private ViewLists() {
    }

    /** The given views that exist, in order. */
    public static List<View> of(View[] views) {
        List<View> list = new ArrayList<>();
        for (View view : views) {
            if (view != null) {
                list.add(view);
            }
        }
        return list;
    }
}
