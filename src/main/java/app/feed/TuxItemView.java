package app.feed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.zhiliaoapp.musically.tg.R;

/**
 * One item of an options panel: its icon above its title (R.id.ceu), as the item's OptionDescVO
 * gives them.
 */
public class TuxItemView extends LinearLayout {
    public final ItemIconView iconView;
    public final CountryTextView titleView;

    public TuxItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        iconView = new ItemIconView(context);
        titleView = new CountryTextView(context);
        titleView.setId(R.id.ceu);
        titleView.setGravity(Gravity.CENTER);
        addView(iconView);
        addView(titleView);
    }

    /**
     * Shows the option's icon (its type) and title (its style) and its selected state. The wide
     * flag is true on screens wider than 320dp; the item's width already follows it.
     */
    public void bind(PopupRule rule, boolean wide) {
        if (!(rule instanceof OptionDescVO)) {
            return;
        }
        OptionDescVO option = (OptionDescVO) rule;
        iconView.setImageResource(option.type);
        titleView.setText(option.style);
        setSelected(option.selected);
    }
}
