package app.feed;

import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Functions that capture nothing, handed out by number. */
public final class StaticLambdas {
    private StaticLambdas() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(int index) {
        Function1<?, ?> function;
        switch (index) {
            case 44:
            case 45:
            case 48:
            case 49:
            case 59:
                // The plain option of a confirm sheet (cancel, keep editing): it only closes the sheet.
                function = (Function1<SheetOption, Unit>) option -> {
                    option.sheet.dismiss();
                    return Unit.INSTANCE;
                };
                break;
            case 152:
                // The photo-mode root takes a touch from its pages when more than one finger is down.
                function = (Function1<MotionEvent, Boolean>) event -> event.getPointerCount() > 1;
                break;
            case 153:
            case 154:
                // The survey action of a page with no survey prepared, or after it was cleared.
                function = (Function1<Object, Unit>) aweme -> Unit.INSTANCE;
                break;
            case 46:
                // ClipEditFragment's back handler while it has unsaved changes (ActionBindingHandler
                // 106 gives it to PageCallbacks.onBackPressed): it captures nothing and nothing
                // reads what it answers, so it does nothing.
                return (T) (Function0<Unit>) () -> Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("no function " + index);
        }
        return (T) function;
    }
}
