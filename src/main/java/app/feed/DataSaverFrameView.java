/*
 * A FrameLayout that inflates its own layout, keeps the icon and one more child view, and sends
 * clicks on the whole view to SharedViewClickDispatcher with code 189; accessory is not set here.
 */
package app.feed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.zhiliaoapp.musically.tg.R;

public final class DataSaverFrameView extends FrameLayout {
    public ClickableActionBase accessory;
    public GrayscaleItemView iconView;
    public View view;

    public DataSaverFrameView(Context context) {
        super(context);
        View.inflate(getContext(), R.layout.y_, this);
        this.iconView = (GrayscaleItemView) findViewById(R.id.bvc);
        this.view = findViewById(R.id.bpc);
        setOnClickListener(new SharedViewClickDispatcher(this, 189));
    }
}
