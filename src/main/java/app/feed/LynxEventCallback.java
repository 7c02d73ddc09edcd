package app.feed;

import com.lynx.tasm.LynxError;

import java.util.Map;

/**
 * The steps of loading a Lynx page, each with the time it happened.
 */
public interface LynxEventCallback {
    void onLoadStart(long time);

    void onLynxError(long time, LynxError lynxError);

    void onLoadUrlFailed(long time, String reason);

    void onLoadTemplate(long time);

    void onLoadTemplateFailed(long time, Throwable throwable);

    void onLoadTemplateFile(long time);

    void onCreateLynxView(long time);

    void onCreatePage(long time);

    void onProcessUrl(long time);

    void onLoadLanguage(long time);

    void onProcessSchema(long time);

    void onSetupSuccess(long time, Map<String, Object> timingInfo);

    void onTimingSetup(long time);

    void onTimingUpdate(long time);

    void onTimingReady(long time, Map<String, Object> timingInfo, Map<String, Long> timingValues, String label);

    void onPageFinished();
}
