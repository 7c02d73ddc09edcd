package app.feed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

/**
 * A titled row of the repost option sheet: the option's icon and its title text, set by
 * RepostOptionDialog. A tap on the row runs its action. Laid out like the switch row
 * (DataSaverSwitchView).
 */
public final class ShareHeaderView extends LinearLayout {
    public AwemeOptionAction headerData;
    public GrayscaleItemView itemView;
    public TextView titleView;

    public ShareHeaderView(Context context) {
        super(context);
        View.inflate(getContext(), R.layout.y5, this);
        this.itemView = (GrayscaleItemView) findViewById(R.id.bvd);
        this.titleView = (TextView) findViewById(R.id.bry);
        findViewById(R.id.c9m).setOnClickListener(view -> {
            if (headerData != null) {
                headerData.bindView(view);
            }
        });
    }
}
