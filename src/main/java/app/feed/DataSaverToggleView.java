/*
 * A LinearLayout whose switch shows the data-saver mode as stored when the view is built; nothing
 * here updates it afterwards. Clicks on an inner container go to SharedViewClickDispatcher with
 * code 185.
 */
package app.feed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.zhiliaoapp.musically.tg.R;

public final class DataSaverToggleView extends LinearLayout {
    public DataSaverItemPresenter extraView;
    public GrayscaleItemView iconView;
    public NoTouchInterceptView toggle;

    public DataSaverToggleView(Context context) {
        super(context);
        View.inflate(getContext(), R.layout.y6, this);
        View findViewById = findViewById(R.id.c9p);
        this.iconView = (GrayscaleItemView) findViewById(R.id.bvc);
        findViewById(R.id.btt);
        this.toggle = (NoTouchInterceptView) findViewById(R.id.bur);
        TuxTextView tuxTextView = (TuxTextView) findViewById(R.id.czy);
        // The switch track gets its own drawable and a tint list taken from resources.
        this.toggle.setTrackResource(R.drawable.aaa);
        this.toggle.setTrackTintList(getContext().getResources().getColorStateList(R.color.ry));
        this.toggle.setChecked(DataSaverManager.isDataSaverMode());
        findViewById.setOnClickListener(new SharedViewClickDispatcher(this, 185));
        // The label is always shown here, unlike in DataSaverSwitchView, where clear mode decides.
        tuxTextView.setVisibility(View.VISIBLE);
        tuxTextView.setText(R.string.d0o);
        // With the repost round-one config enabled, the label's padding comes from the config's
        // max and min values.
        if (RepostGroupConfig.isRoundOneEnabled()) {
            DeviceUtil.updatePadding(tuxTextView, null, Integer.valueOf(RepostGroupConfig.getMaxValue()), null, Integer.valueOf(RepostGroupConfig.getMinValue()), true);
        }
    }
}
