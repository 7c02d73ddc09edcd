/*
 * Adapts the built-in camera's video upload step to a three-argument function. invoke casts its
 * untyped arguments to a video file, an upload client and a cancel callback. It then submits a
 * ConcurrentUploadStream, which receives this task, with its camera params and upload config, plus
 * the callback and file.
 */
package app.feed;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class CameraUploadVideoTask extends LambdaBase implements Function3 {
    public final CameraParams cameraHost;
    public final AnimatorRef uploadConfig;

    public CameraUploadVideoTask(CameraParams cameraHost, AnimatorRef uploadConfig) {
        super(3);
        this.cameraHost = cameraHost;
        this.uploadConfig = uploadConfig;
    }

    @Override
    public Object invoke(Object videoFile, Object uploadClient, Object taskCancel) {
        // The casts throw ClassCastException if a caller passes other types, and the result is
        // always Unit.
        this.uploadVideoFile((File) videoFile, (UploadClient) uploadClient, (Function1<? super Exception, Unit>) taskCancel);
        return Unit.INSTANCE;
    }

    public final void uploadVideoFile(File videoFile, UploadClient uploadClient, Function1<? super Exception, Unit> taskCancel) {
        CreativeToolLog.info("UploadVideoTask", "buildinCamera createUploadVideoTask: configParallelSynthesisUpload");
        uploadClient.submit(new ConcurrentUploadStream(this, taskCancel, videoFile));
    }
}
