/*
 * Applies the bundle-downloading widget's state to an action builder. When not hidden it registers
 * the record page widgets; otherwise it calls showFragment with the widget's panel name.
 */
package app.feed;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BundleWidgetVisibilityUpdater extends LambdaBase implements Function1<ActionBuilder, Object> {
    public boolean hidden;

    public BundleWidgetVisibilityUpdater(boolean hidden) {
        super(1);
        this.hidden = hidden;
    }

    @Override
    public Object invoke(ActionBuilder operations) {
        if (!this.hidden) {
            RecordLogicFragment.registerWidgets(operations);
        } else {
            operations.showFragment(PropPanelType.BundleDownloadingWidget.name());
        }
        return Unit.INSTANCE;
    }
}
