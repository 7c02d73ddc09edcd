/*
 * Abstract bridge method "x.showToast". handle checks the parameters, builds a Toast from the
 * message, the view flag and the duration, and hands it with a wrapped listener to the subclass's
 * showToast.
 */
package app.feed;

import java.util.LinkedHashMap;

public abstract class BaseShowToastMethod extends BaseBridgeMethod2 {
    @Override
    public final void handle(MapReader params, final MapListener callback, BridgeRuntime bridgeScope) {
        String message = ParamUtils.getString(params, "message", "");
        // Both "message" and "type" must be non-empty, or the listener gets code -3 and no toast
        // is built; this method only checks "type" and never reads it again.
        if (message.length() == 0 || ParamUtils.getString(params, "type", "").length() == 0) {
            BaseBridgeMethod2.sendResponse(callback, -3, "", new LinkedHashMap());
            return;
        }

        // Duration defaults to 3000. An Int value is used as is, a Number is truncated (2500.9
        // gives 2500), and any other type keeps the default.
        int duration = 3000;
        if (params.has("duration")) {
            if (params.getValue("duration").getType() == ValueType.Int) {
                duration = ParamUtils.getInt(params, "duration", 3000);
            } else if (params.getValue("duration").getType() == ValueType.Number) {
                duration = (int) ParamUtils.getDouble(params, "duration", 3000.0d);
            }
        }
        int showOnCurrentView = ParamUtils.getInt(params, "showOnCurrentView", 0);
        Toast toast = new Toast(message, showOnCurrentView);
        toast.duration = duration;
        showToast(toast, new ToastCallback(callback));
    }

    public abstract void showToast(Toast toast, ToastHandler callback);

    public BaseShowToastMethod() {
        super();
        this.name = "x.showToast";
        this.accessLevel = AccessLevelId.PROTECT;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public final int getId() {
        return this.accessLevel;
    }

    public final String name;
    public final int accessLevel;
}
