package app.feed;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

/**
 * Hosts an AdLynxSparkFragment as its helper. The two-argument constructor goes through the byte
 * overload to the char overload. The char overload passes a zero byte to the superclass.
 */
public class SparkHostView extends DialogContentView {
    @Override
    public final SearchBarController createHelper(BridgeContext bc, String string, Bundle bundle) {
        return new AdLynxSparkFragment(bc, string, bundle);
    }

    public SparkHostView(Context context, AttributeSet attrs, byte b) {
        // The '\0' literal selects the char overload.
        this(context, attrs, '\0');
    }

    public SparkHostView(Context context, AttributeSet attrs, char c) {
        super(context, attrs, (byte) 0);
    }

    public SparkHostView(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, (byte)0);
    }
}
