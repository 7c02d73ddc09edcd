package app.feed;

import android.content.Context;
import android.os.Bundle;

/**
 * Writes an ad card's load parameters into the bundle, from the card's model.
 */
public interface AdParamsBinder {
    void bind(Bundle params, Object model, Context context);
}
