/*
 * Function0 that starts dismissal of its ToastView with reason 2 when invoked, then returns Unit.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToastDismissCallback extends LambdaBase implements Function0 {
    public ToastView toastView;

    public ToastDismissCallback(ToastView view) {
        super(0);
        this.toastView = view;
    }

    @Override
    public final Object invoke() {
        toastView.dismiss(2);
        return Unit.INSTANCE;
    }
}
