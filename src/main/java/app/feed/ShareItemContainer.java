package app.feed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.zhiliaoapp.musically.tg.R;

/**
 * One action row of the repost option sheet: the option's icon over a divider. A tap anywhere on
 * the row runs its action. Built like the live sheet's DataSaverFrameView row.
 */
public final class ShareItemContainer extends FrameLayout {
    public AwemeOptionAction itemData;
    public GrayscaleItemView itemView;
    /** The divider; RepostOptionDialog hides it on the last row. */
    public View badgeView;

    public ShareItemContainer(Context context) {
        super(context);
        View.inflate(getContext(), R.layout.y_, this);
        this.itemView = (GrayscaleItemView) findViewById(R.id.bvc);
        this.badgeView = findViewById(R.id.bpc);
        setOnClickListener(view -> {
            if (itemData != null) {
                itemData.bindView(view);
            }
        });
    }
}
