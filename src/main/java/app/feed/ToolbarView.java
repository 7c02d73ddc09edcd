/*
 * Toolbar fed a list of ClipBottomToolbarItem. It sends item clicks to an EditToolPanelListener
 * and can enable items by id, select items and show or hide itself.
 */
package app.feed;

import java.util.List;

public interface ToolbarView {
    void setData(List<ClipBottomToolbarItem> list);

    void setItemClickListener(EditToolPanelListener itemClickListener);

    void setItemEnabled(int itemId, boolean enabled);

    void setSelectedItem(boolean z, int i);

    void setToolbarVisible(boolean z);
}
