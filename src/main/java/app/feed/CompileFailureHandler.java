/*
 * Handles a failed compile. It logs the exception message and stack trace, then picks error code
 * 100101 for a no-space error and 1001 for any other error. Encoder and remux flags are read from
 * the shared CompileParams ref, and the resulting failure is reported through the task holder's
 * notifyFailure with the task's callbacks and config holder.
 */
package app.feed;

import com.ss.android.vesdklite.editor.encode.param.VECompileSetting;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CompileFailureHandler extends LambdaBase implements Function1 {
    public VideoCompileTask compiler;
    public ObjectRef elementRef;
    public boolean remuxEnabled;

    public CompileFailureHandler(VideoCompileTask compiler, ObjectRef elementRef, boolean remuxEnabled) {
        super(1);
        this.compiler = compiler;
        this.elementRef = elementRef;
        this.remuxEnabled = remuxEnabled;
    }

    public final void onCompileFailed(Exception exception) {
        String errorMsg = exception.getMessage();
        CreativeToolLog.error("VEEncodeListenerLite: produce: failed, msg: " + errorMsg);
        exception.printStackTrace();

        // The no-space check separates storage exhaustion (100101) from all other compile errors
        // (1001).
        int errorCode = PublishStateDispatcher.isNoSpaceError(exception) ? 100101 : 1001;

        VECompileSetting uploadSetting;
        boolean uploadHwEncoder;
        CompileParams uploadParams = (CompileParams) this.elementRef.element;
        // When the params or their upload settings are null, the upload encoder flag defaults to
        // true.
        if (uploadParams != null && (uploadSetting = uploadParams.uploadSettings) != null) {
            uploadHwEncoder = uploadSetting.useHWEncoder;
        } else {
            uploadHwEncoder = true;
        }

        VECompileSetting watermarkSetting;
        boolean watermarkHwEncoder;
        CompileParams watermarkParams = (CompileParams) this.elementRef.element;
        // The watermark flag uses the same null fallback to true, read from the watermark
        // settings.
        if (watermarkParams != null && (watermarkSetting = watermarkParams.watermarkSettings) != null) {
            watermarkHwEncoder = watermarkSetting.useHWEncoder;
        } else {
            watermarkHwEncoder = true;
        }

        boolean isRemux;
        VECompileSetting remuxSetting;
        CompileParams remuxParams = (CompileParams) this.elementRef.element;
        // Remux falls back to false, not true, when the params or upload settings are missing.
        if (remuxParams == null || (remuxSetting = remuxParams.uploadSettings) == null) {
            isRemux = false;
        } else {
            isRemux = remuxSetting.isRemux;
        }

        // The constructor's remuxEnabled fills the slot that the done handler fills with its
        // hardware-encoder flag, next to the remux value read from the settings.
        CompileVideoResult result = new CompileVideoResult(
                errorCode, "", -1.0d, uploadHwEncoder, watermarkHwEncoder,
                this.remuxEnabled, isRemux, (String) null, (List<String>) null);

        this.compiler.holder.notifyFailure(
                (AtomicReference) this.compiler.outputHolder.element,
                this.compiler.compileSuccessCallback,
                this.compiler.compileFailCallback,
                result,
                this.compiler.compileConfigHolder);
    }

    @Override
    public final Object invoke(Object param) {
        // The cast requires an Exception argument; any other type throws ClassCastException.
        onCompileFailed((Exception) param);
        return Unit.INSTANCE;
    }
}
