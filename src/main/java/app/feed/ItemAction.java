package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument callbacks bound to one owner, chosen by index.
 * 37: the publish page's share row selection (title, checked). The selected platform is stored as
 * the share type and deselecting clears it, as the settings page's share row does.
 * 48, 50: the long-click action of the photo menu's first two export items. The video menu builds
 * the same items (ids 12 and 13) with a long-click that only consumes the press.
 */
public final class ItemAction implements Function2<Object, Object, Unit> {
    public final Object owner;
    public final int index;

    public ItemAction(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public Unit invoke(Object a, Object b) {
        switch (this.index) {
            case 37:
                PublishUtils2.updateShareSelectedState((String) a, (Boolean) b);
                return Unit.INSTANCE;
            case 48:
            case 50:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("unknown index " + this.index);
        }
    }
}
