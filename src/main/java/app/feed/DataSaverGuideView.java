/*
 * A LinearLayout that inflates its layout and routes clicks on the icon and on the action row to
 * SharedViewClickDispatcher with codes 186 and 187. Neither action field is set here, and
 * leftAction only holds a view found in the layout.
 */
package app.feed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.zhiliaoapp.musically.tg.R;

public final class DataSaverGuideView extends LinearLayout {
    public AwemeOptionAction action;
    public AwemeOptionAction secondaryAction;
    public GrayscaleItemView iconView;
    public LinearLayout actionRow;
    public View leftAction;

    public DataSaverGuideView(Context context) {
        super(context);
        View.inflate(getContext(), R.layout.y8, this);
        this.iconView = (GrayscaleItemView) findViewById(R.id.bvc);
        this.actionRow = (LinearLayout) findViewById(R.id.cbe);
        findViewById(R.id.cz7);
        this.leftAction = findViewById(R.id.bpc);
        this.iconView.setOnClickListener(new SharedViewClickDispatcher(this, 186));
        this.actionRow.setOnClickListener(new SharedViewClickDispatcher(this, 187));
    }
}
