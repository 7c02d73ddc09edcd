package app.feed;

import java.util.LinkedHashMap;

/**
 * Plain stand-in for the capCutSaveTemplateInfo bridge method, which hands a page's template info to
 * an outside video editing app: that app's interface is not in this build, so every call is
 * answered with a failure (code 0) and nothing is saved.
 */
public final class CapCutSaveTemplateInfoMethod extends BaseBridgeMethod2 {
    @Override
    public String getName() {
        return "capCutSaveTemplateInfo";
    }

    @Override
    public void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
        BaseBridgeMethod2.sendResponse(callback, 0, "not supported", new LinkedHashMap<>());
    }
}
