/*
 * Contract for a share-target list: item data, the checked item, a selection callback taking a
 * string and a boolean, and a video permission flag.
 */
package app.feed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface ShareItemsView {
    void setCheckItem(String str);

    void setItemSelectedListener(Function2<? super String, ? super Boolean, Unit> function2);

    void setShareItemData(List<ShareItemInfo> list);

    void setVideoPermission(boolean z);
}
