package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One lambda class for the cover page's call sites: each passes its fragment and the index of its
 * body. 276 makes the page's editor (one with no preview surface); 275 is the callback of the
 * compile run when the page is unselected, which has nothing more to do. Other indexes yield null.
 */
public final class FragmentFunction implements Function0<Object> {
    public final Object owner;
    public final int index;

    public FragmentFunction(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 275:
                return Unit.INSTANCE;
            case 276:
                return new VideoEditor();
            default:
                return null;
        }
    }
}
