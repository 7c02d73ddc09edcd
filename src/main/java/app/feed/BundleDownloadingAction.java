/*
 * Applies the bundle downloading widget state to an ActionBuilder. A true flag hides that widget's
 * fragment and passes a cached follow-up handler; a false flag shows the fragment.
 */
package app.feed;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BundleDownloadingAction extends LambdaBase implements Function1 {
    public boolean enabled;

    public BundleDownloadingAction(boolean z) {
        super(1);
        this.enabled = z;
    }

    @Override
    public Object invoke(Object obj) {
        ActionBuilder fragmentOperations = (ActionBuilder) obj;
        if (this.enabled) {
            fragmentOperations.hideFragmentThen(WidgetType.BundleDownloadingWidget.name(), LambdaHandler.getCached(63));
        } else {
            fragmentOperations.showFragment(WidgetType.BundleDownloadingWidget.name());
        }
        return Unit.INSTANCE;
    }
}
