package app.feed;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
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
    public PopupShowDismissCallback callback;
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

    /**
     * The popup the page was given ("universal_popup") is handed to the style's setters: title,
     * body, icon and buttons first, then its business and style, which show it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        Serializable extra = args == null ? null : args.getSerializable("universal_popup");
        if (!(extra instanceof UniversalPopup)) {
            return;
        }
        UniversalPopup popup = (UniversalPopup) extra;
        if (popup.title != null) {
            setSubtitle(popup.title);
        }
        if (popup.body != null) {
            setRichText(new SpannableStringBuilder(popup.body));
        }
        if (popup.iconUrl != null) {
            setIconUrl(popup.iconUrl);
        }
        List<PopupButtonViewState> buttons = new ArrayList<>();
        for (UniversalPopupButton button : popup.buttons) {
            String action = button.action != null && button.action.actionId != null ? button.action.actionId : "";
            buttons.add(new PopupButtonViewState(button.text, button.highlighted, action, null, 8));
        }
        bindItems(buttons, null, state -> Unit.INSTANCE);
        Map<String, String> params = new HashMap<>();
        params.put("business", popup.business != null ? popup.business : "");
        params.put("style", popup.style);
        bindArguments(params);
        if (callback != null) {
            callback.onShow();
        }
    }
}
