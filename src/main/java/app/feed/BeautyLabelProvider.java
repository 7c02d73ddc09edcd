package app.feed;

import com.zhiliaoapp.musically.tg.R;

/** The label of the record toolbar's beauty item. */
public final class BeautyLabelProvider {
    public static int labelRes() {
        return R.string.dki;
    }
}
