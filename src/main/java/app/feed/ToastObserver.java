/*
 * Shows one of two string-resource panels for each non-null Integer change: dy_ for 0 and dy9 for
 * any other value. Null changes are ignored, and a single shared instance is exposed as INSTANCE.
 */
package app.feed;

import com.zhiliaoapp.musically.tg.R;

public final class ToastObserver<T> implements ChangeListener {

    public static final ToastObserver INSTANCE = new ToastObserver<>();

    @Override
    public final void onChanged(Object value) {
        Integer num = (Integer) value;
        if (num != null) {
            if (num.intValue() == 0) {
                UserHelper.showPanel(R.string.dy_);
                return;
            }
            UserHelper.showPanel(R.string.dy9);
        }
    }
}
