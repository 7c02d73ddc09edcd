/*
 * A LinearLayout that inflates its layout, keeps the icon view and sends clicks on an inner
 * container to SharedViewClickDispatcher with code 184.
 */
package app.feed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.zhiliaoapp.musically.tg.R;

public final class DataSaverSwitchView extends LinearLayout {
    public LongPressClickListener badge;
    public GrayscaleItemView iconView;

    public DataSaverSwitchView(Context context) {
        super(context);
        View.inflate(getContext(), R.layout.y5, this);
        View findViewById = findViewById(R.id.c9m);
        this.iconView = (GrayscaleItemView) findViewById(R.id.bvd);
        TuxTextView tuxTextView = (TuxTextView) findViewById(R.id.bry);
        findViewById.setOnClickListener(new SharedViewClickDispatcher(this, 184));
        // With the repost round-one config enabled, the label's padding is set from the config's
        // max and min values.
        if (RepostGroupConfig.isRoundOneEnabled()) {
            DeviceUtil.updatePadding(tuxTextView, null, Integer.valueOf(RepostGroupConfig.getMaxValue()), null, Integer.valueOf(RepostGroupConfig.getMinValue()), true);
        }
        // The label is shown only when clear mode is enabled and is gone otherwise.
        if (ClearModeConfig.isClearModeEnabled()) {
            tuxTextView.setVisibility(View.VISIBLE);
        } else {
            tuxTextView.setVisibility(View.GONE);
        }
    }
}
