/*
 * Inflates an entrance layout from a view stub inside the parent and routes icon clicks to a
 * shared dispatcher bound to the fragment with code 200.
 */
package app.feed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.zhiliaoapp.musically.tg.R;

import java.util.Objects;

public final class EntranceViewHolder {

    public ViewGroup container;
    public ImageView iconView;

    public EntranceViewHolder(Fragment fragment, ViewGroup parent) {

        View stub = parent.findViewById(R.id.cee);
        // Throws if the stub id is not found. Inflation removes a stub from its parent, so a
        // second holder on the same parent fails here.
        Objects.requireNonNull(stub, "");
        View inflated = ((ViewStub) stub).inflate();
        Objects.requireNonNull(inflated, "");
        container = (ViewGroup) inflated;

        container.findViewById(R.id.ceg);
        iconView = container.findViewById(R.id.cef);

        // The icon id may be missing from the inflated layout; in that case no click handler is
        // attached.
        if (iconView != null) {
            iconView.setOnClickListener(
                new SharedViewClickDispatcher(fragment, 200));
        }
    }
}
