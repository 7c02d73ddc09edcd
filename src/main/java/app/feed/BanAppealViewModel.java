package app.feed;

import android.app.Application;
import android.content.DialogInterface;

import com.ss.android.ugc.aweme.compliance.api.model.AppealStatusResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The appeal popup model for a banned account (appeal type 102, see BanAppealServiceImpl): on
 * onAction it posts the popup state built from the normalized appeal status to resultLiveData,
 * which CompliancePopupHandler observes.
 */
public final class BanAppealViewModel extends AppealStatusHandler {

    public BanAppealViewModel(Application application, AppealStatusResponse response) {
        super(response);
        this.application = application;
    }

    @Override
    public void onAction() {
        resultLiveData.setValue(buildState(normalizeAppealStatus(appealStatus), null));
    }

    /**
     * Title and content come from the response; the appeal url, when there is one, is the
     * hyperlink; the first two pop buttons become the primary and secondary actions, each of
     * which closes the popup.
     */
    static AppealDialogViewState buildState(AppealStatusResponse status, kotlin.jvm.functions.Function0 callback) {
        String title = status.popTitle != null ? status.popTitle : "";
        CharSequence message = status.popContent != null ? status.popContent : "";
        DialogHyperLinkState link = null;
        if (status.appealUrl != null && status.appealUrl.length() > 0) {
            link = createAppealItem(status.popContentWithUrl != null ? status.popContentWithUrl.text : status.appealUrl,
                    status.appealUrl);
        }
        AppealDialogButtonState primary = null;
        AppealDialogButtonState secondary = null;
        List<PopButton> buttons = status.buttonList;
        if (buttons != null) {
            if (buttons.size() > 0) {
                primary = toButtonState(buttons.get(0));
            }
            if (buttons.size() > 1) {
                secondary = toButtonState(buttons.get(1));
            }
        }
        int mask = callback == null ? 0x20 | 0x40 : 0x20;
        return new AppealDialogViewState(title, message, link, primary, secondary, null, callback, mask);
    }

    static AppealDialogButtonState toButtonState(PopButton button) {
        PopButtonStyle style = PopButtonStyle.PRIMARY;
        for (PopButtonStyle s : PopButtonStyle.values()) {
            if (s.value == button.style) {
                style = s;
            }
        }
        Function2<DialogInterface, Integer, Unit> dismiss = (dialog, which) -> {
            dialog.dismiss();
            return Unit.INSTANCE;
        };
        return new AppealDialogButtonState(button.content, style, dismiss);
    }
}
