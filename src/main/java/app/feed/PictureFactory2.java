package app.feed;

import android.graphics.Picture;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument supplier returning a new, empty Picture on every call.
 */
public final class PictureFactory2 extends LambdaBase implements Function0 {
    public PictureFactory2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Picture();
    }
}
