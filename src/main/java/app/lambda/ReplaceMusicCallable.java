package app.lambda;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Is given the item id, the replace result (neither read by case 1) and the index of the body (the tree's merged-lambda
 * form). 1: ReplaceMusicFragment.onPhotoModeMusicReplaced hands the photo-mode replace outcome to
 * the UI executor; what the page showed for it cannot be read from the tree, so nothing is shown.
 */
public final class ReplaceMusicCallable implements Callable<Object> {
    public final int index;

    public ReplaceMusicCallable(String aid, boolean success, int index) {
        this.index = index;
    }

    @Override
    public final Object call() {
        switch (this.index) {
            case 1:
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
