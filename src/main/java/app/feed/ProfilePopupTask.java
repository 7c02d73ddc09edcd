/*
 * Base for popup feed items that carry a dismiss callback. One constructor fills the FeedItem
 * value and the callback from StringTable entries 717 and 716; the other takes both callbacks
 * directly.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ProfilePopupTask extends FeedItem {

    public Function0<Unit> dismissCallback;

    public ProfilePopupTask(String id) {
        super(id, StringTable.get(717));
        dismissCallback = StringTable.get(716);
    }

    public ProfilePopupTask(String id, Function0<Unit> dismissCallback, Function0<Unit> onShow) {
        super(id, onShow);
        this.dismissCallback = dismissCallback;
    }
}
