package app.feed;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.creativetool.common.CreationContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument functions that capture one value; the index chooses the body. 112 and 113: the page
 * a creation started inside the creation activity opens (AnchorLoadCallback 21, the plain and the
 * indexed start) takes the creation context's extras as its arguments, as a page started by the
 * activity's intent takes its "@creation.bundle" (ExposeCallbackHandler 98, 99). No body is known for
 * the other index its callers pass (33): it ignores the call here.
 */
public final class CapturingLambda implements Function1<Object, Unit> {
    public final Object captured;
    public final int index;

    public CapturingLambda(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public final Unit invoke(Object value) {
        switch (index) {
            case 112:
            case 113:
                ((Fragment) value).setArguments(((CreationContext) ((AnchorLoadCallback) captured).firstArg).extras);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
