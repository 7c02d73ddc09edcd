package app.feed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.zhiliaoapp.musically.tg.R;

/** Header of the offline-mode guide sheet: the cloud download icon, centred. */
public final class TuxDialogHolder extends SheetHeader {
    public TuxDialogHolder(Context context) {
        super(context);
    }

    @Override
    public final View createView() {
        TuxIconBuilder builder = new TuxIconBuilder();
        builder.iconRes = R.raw.icon_arrow_down_cloud;
        builder.tintColorRes = R.attr.aah;
        TuxIconView icon = new TuxIconView(this.context);
        icon.setTuxIcon(builder);
        int size = BoxedDpConverter.toPx(ValueWrapper.wrap(48));
        FrameLayout frame = new FrameLayout(this.context);
        frame.addView(icon, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        return frame;
    }
}
