/*
 * Inflates a progress layout from a view stub in the parent and sets its text to "0 / 0".
 */
package app.feed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.zhiliaoapp.musically.tg.R;

import java.util.Objects;

public final class ProgressViewHolder {

    public ViewGroup container;
    public TuxTextView progressView;

    public ProgressViewHolder(ViewGroup parent) {

        View stub = parent.findViewById(R.id.ceh);
        // Throws if the stub id is missing. Inflation removes the stub, so only one holder can be
        // built per parent.
        Objects.requireNonNull(stub, "");
        View inflated = ((ViewStub) stub).inflate();
        Objects.requireNonNull(inflated, "");
        container = (ViewGroup) inflated;

        container.findViewById(R.id.cei);
        progressView = container.findViewById(R.id.ced);

        // The text is set only if the progress id exists in the inflated layout.
        if (progressView != null) {
            progressView.setText("0 / 0");
        }
    }
}
