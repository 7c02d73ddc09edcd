package app.feed;

import com.google.android.play.core.a.b;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The buttons of the install-ready sheet: install completes the downloaded update, cancel only
 * closes the sheet. Each choice is logged with the scene that led to the sheet.
 */
public final class InstallDialogButtons implements Function1<ButtonListSection, Unit> {
    public final String installText;
    public final String sceneName;
    public final String cancelText;

    public InstallDialogButtons(String installText, String sceneName, String cancelText) {
        this.installText = installText;
        this.sceneName = sceneName;
        this.cancelText = cancelText;
    }

    @Override
    public final Unit invoke(ButtonListSection section) {
        section.addOption(0, this.installText, option -> {
            UpdateEventLogger.logDialogEvent("app_update_install_dialog_operation", this.sceneName, "update");
            b manager = InAppUpdateManager.appUpdateManager;
            if (manager != null) {
                manager.L();
            }
            return Unit.INSTANCE;
        });
        section.addOption(1, this.cancelText, option -> {
            UpdateEventLogger.logDialogEvent("app_update_install_dialog_operation", this.sceneName, "cancel");
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
