/*
 * Builds the camera flash support analytics event: record context info, the scene name, which
 * camera faces the user and whether flash works, with both flags fixed at construction.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.record.RecordContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CameraFlashSupportEvent extends ArityLambda
    implements Function1<EventParams, Unit> {

    public RecordContext recordContext;
    public boolean isFrontCamera;
    public boolean isSupported;

    public CameraFlashSupportEvent(
            RecordContext recordContext,
            boolean isFrontCamera,
            boolean isSupported
    ) {
        super(1);
        this.recordContext = recordContext;
        this.isFrontCamera = isFrontCamera;
        this.isSupported = isSupported;
    }

    @Override
    public Unit invoke(EventParams eventParams) {
        RecordContextFiller.putRecordInfo(eventParams, recordContext);
        eventParams.put("scene", "camera_flash_support");
        eventParams.put("camera_flip_position", isFrontCamera ? "front" : "back");
        // Sent as 1 or 0 rather than a boolean; a front camera without flash yields
        // camera_flip_position front and is_support 0.
        eventParams.put("is_support", isSupported ? 1 : 0);
        return Unit.INSTANCE;
    }
}
