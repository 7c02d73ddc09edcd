/*
 * Holds two readiness checks for the camera flow. isUploaderReady first initializes the video
 * engine with the application context, then returns true only when the host service is ready, the
 * upload API exists with a non-zero uploader type, and the FFmpeg module registers.
 * isFrontFlashSupported lets the auto front-flash setting decide before the plain
 * "creative_front_flash" value is read.
 */
package app.feed;

import android.app.Application;
import android.content.Context;

import com.ss.android.ugc.aweme.creativetool.uploader.CreativeToolUploadApi;

import java.util.Objects;

public final class CameraReadiness {
    public static final boolean isUploaderReady() {
        VideoEngineInitializer initializer = VideoEngineInitializer.INSTANCE;
        Context context = JsonUtils.getAppContext();
        Objects.requireNonNull(context, "");

        initializer.init((Application) context);

        if (AabCamChecker.isHostServiceReady()) {
            CreativeToolUploadApi api = CreativeToolUploadApi.Companion.getInstance();
            // The && order means registerFFmpegModule is called only after the API and
            // uploader-type checks pass.
            if (api != null && api.getUploaderType() != 0 && VesdkLiteModuleRegistry.registerFFmpegModule()) {
                return true;
            }
        }
        
        return false;
    }

    public static final boolean isFrontFlashSupported() {
        if (FrontFlashAutoConfig.isFrontFlashAutoEnabled()) {
            return true;
        }
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true, "creative_front_flash", 1) == 1;
    }
}
