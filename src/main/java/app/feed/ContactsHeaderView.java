package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Group strip over the contact cards: one label per group key. itemHeights holds the number of
 * cards of each group, so the cards of group i start after the sum of the counts before i.
 * Tapping label i reports position i to the listener.
 */
public class ContactsHeaderView extends LinearLayout {
    public final List<Integer> itemHeights = new ArrayList<>();
    public PositionListener listener;

    public ContactsHeaderView(Context context) {
        this(context, null);
    }

    public ContactsHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContactsHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** keys and counts run in step: counts.get(i) cards belong to keys.get(i). */
    public final void setData(List<String> keys, List<Integer> counts) {
        removeAllViews();
        itemHeights.clear();
        itemHeights.addAll(counts);
        for (int i = 0; i < keys.size(); i++) {
            final int position = i;
            TextView label = new TextView(getContext());
            label.setText(keys.get(i));
            label.setGravity(Gravity.CENTER);
            label.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onPositionChanged(position);
                }
            });
            addView(label, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    /**
     * Marks as selected the label of the group that list position pos falls in (the inverse of
     * tapping a label): heights [1,2,4] put position 2 in group 1. A position past the end selects
     * the last group.
     */
    public final void setRecycleViewPos(int pos) {
        int group = 0;
        int end = 0;
        while (group < itemHeights.size() - 1) {
            end += itemHeights.get(group);
            if (pos < end) {
                break;
            }
            group++;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == group);
        }
    }
}
