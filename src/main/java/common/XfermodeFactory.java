package common;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import kotlin.jvm.functions.Function0;

/** Makes the transfer mode that punches an icon out of what lies beneath it (DST_OUT). */
public final class XfermodeFactory implements Function0<PorterDuffXfermode> {
    @Override
    public PorterDuffXfermode invoke() {
        return new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    }
}
