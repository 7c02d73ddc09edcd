package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zhiliaoapp.musically.tg.R;

/**
 * Error surface that invokes a retry callback when clicked.
 */
public final class RetryStateView extends FrameLayout {

    public RetryStateView(Context context, byte merged) {
        super(context, null, 0);
        // attachToRoot true adds the inflated layout as children of this view.
        LayoutInflater.from(context).inflate(R.layout.a60, this, true);
    }

    /**
     * Sets the callback invoked when the view is clicked.
     *
     * @param listener callback executed on retry requests.
     */
    public final void setRetryListener(kotlin.jvm.functions.Function0<kotlin.Unit> listener) {
        // setOnClickListener replaces any earlier listener, so only the latest retry callback
        // runs.
        setOnClickListener(new FunctionSingleClickListener(listener));
    }

    public final void setRoot(View view) {
    }
}
