/*
 * Base for bottom tab views: each holds its BottomTabConfig and an active flag that activate and
 * deactivate only toggle, while subclasses bind data and draw the selected state. Key checks
 * compare against data.name, which TabBar.addTab sets before calling bind.
 */
package app.feed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

/**
 * Tab 项基类
 */
public abstract class BaseBottomTabItem extends FrameLayout {
    
    public BottomTabConfig data;
    public boolean active;
    
    public BaseBottomTabItem(Context context) {
        super(context, null, 0);
    }
    
    public void activate() {
        this.active = true;
    }
    
    public void deactivate() {
        this.active = false;
    }
    
    public abstract void bind(BottomTabConfig data, boolean isSelected, int index);
    
    public abstract boolean matchesData(BottomTabConfig data);
    
    /** Whether this is the HOME tab. */
    public final boolean isHomeTab() {
        return matchesKey("HOME");
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null key matches a tab that has no data or
     * a null name.
     */
    public final boolean matchesKey(String key) {
        BottomTabConfig currentData = this.data;
        return TextUtils.equals(key, currentData != null ? currentData.name : null);
    }
    
    public abstract void setSelectedState(boolean selected, int index);
}
