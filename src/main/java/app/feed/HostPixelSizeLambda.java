/*
 * Implements a zero-argument Kotlin lambda that returns the pixel size of dimension v_ from the
 * host SheetHeaderView's resources. The value is read again on each invoke, so it follows the
 * host's current resources.
 */
package app.feed;

import android.content.res.Resources;

import com.zhiliaoapp.musically.tg.R;

import kotlin.jvm.functions.Function0;

public final class HostPixelSizeLambda extends LambdaBase implements Function0 {

    public SheetHeaderView host;

    public HostPixelSizeLambda(SheetHeaderView sheetHeaderView) {
        // 0 is the lambda's arity, matching Function0.
        super(0);
        this.host = sheetHeaderView;
    }

    @Override
    public final Object invoke() {
        Resources resources = this.host.getResources();
        return Integer.valueOf(resources.getDimensionPixelSize(R.dimen.v_));
    }
}
