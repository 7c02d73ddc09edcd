package app.feed;

import android.text.SpannableStringBuilder;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The view of a universal popup: a fragment that is given its texts, icon and buttons. A style
 * overrides the parts it shows; the rest are left out.
 */
public class PopupComponent extends Fragment {
    /** Told of what the user does with the popup. */
    public PopupCallback3 callback;
    /** Set while a button's action runs, so a second tap waits. */
    public final AtomicBoolean inProgress = new AtomicBoolean();
    /** The fragment transition the popup is shown with. */
    public int transition;

    public void setSubtitle(String text) {
    }

    public void setRichText(SpannableStringBuilder text) {
    }

    public void setIconUrl(String iconUrl) {
    }

    public void bindItems(List<PopupButtonViewState> buttons, Boolean horizontalButtons, Function1<? super String, Unit> updateState) {
    }

    public void bindArguments(Map<String, String> params) {
    }
}
