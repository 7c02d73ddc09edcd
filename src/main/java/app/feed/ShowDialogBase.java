package app.feed;

import org.jetbrains.annotations.NotNull;

/**
 * Base for x.showDialog with PROTECT access: reads the dialog's texts and options from the
 * params and hands them to handle(ConfigParams, OperationCallback), which shows the dialog. The
 * button the user took comes back through ActionErrorHandler as the action "confirm", "cancel"
 * or "mask" (a tap on the cover).
 */
public abstract class ShowDialogBase extends BaseBridgeMethod2 {
    public final String name = "x.showDialog";

    @Override
    public final void handle(@NotNull MapReader params, @NotNull MapListener callback, @NotNull BridgeRuntime runtime) {
        ConfigParams configParams = new ConfigParams(name, null, false, null, null, true);
        configParams.title = ParamUtils.getString(params, "title", "");
        configParams.message = ParamUtils.getString(params, "message", "");
        configParams.confirmButtonText = ParamUtils.getString(params, "confirmText", "");
        configParams.hasIgnoreButton = ParamUtils.getBoolean(params, "showCancel", false);
        configParams.ignoreButtonText = ParamUtils.getString(params, "cancelText", "");
        configParams.showCover = ParamUtils.getBoolean(params, "tapMaskToDismiss", false);
        handle(configParams, new ActionErrorHandler(callback));
    }

    public abstract void handle(ConfigParams configParams, OperationCallback operationCallback);

    @Override
    public final int getId() {
        return AccessLevelId.PROTECT;
    }

    @Override
    @NotNull
    public final String getName() {
        return name;
    }
}
