package app.feed;

import com.ss.android.ugc.aweme.video.simkit.ttlite.MLModel;

/**
 * Returns the first parameter of the current ML model, or 500 when it has none.
 */
public final class MlPreloadSizeProvider implements IntegerSupplier {
    @Override
    public final Integer get() {
        MLModel model = MlModelHolder.INSTANCE.model;
        // No model yields null, whereas a model with no parameters yields 500.
        if (model == null) {
            return null;
        }
        if (model.params == null || model.params.length <= 0) {
            return 500;
        }
        return model.params[0];
    }
}
