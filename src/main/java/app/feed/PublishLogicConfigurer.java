/*
 * Sets a FragmentRecord's container id to R.id.c13 and its tag to the name of the PublishLogic
 * enum constant.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PublishLogicConfigurer extends Lambda implements Function1 {
    public int tabId = com.zhiliaoapp.musically.tg.R.id.c13;

    public PublishLogicConfigurer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        FragmentRecord fragmentRecord = (FragmentRecord) obj;
        // The container id comes from tabId, which is fixed at construction.
        fragmentRecord.containerId = this.tabId;
        fragmentRecord.tag = PublishPart.PublishLogic.name();
        return Unit.INSTANCE;
    }
}
