/*
 * Bound function reference to AsyncImage.reportImageLoadFailed that takes an image url and an
 * error message. Invoking it first sends an error event carrying the combined message, then a UI
 * error event, both tagged with the element's sign. Finally it reports the url to the context as a
 * failed image resource.
 */
package app.feed;

import com.lynx.tasm.behavior.ui.LynxBaseUI;
import com.ss.android.ugc.aweme.spark.xelements.ui.AsyncImage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageLoadFailureReporter extends FunctionReferenceBase implements Function2 {
    public ImageLoadFailureReporter(AsyncImage asyncImage) {
        super(2, asyncImage, AsyncImage.class, "reportImageLoadFailed", "reportImageLoadFailed(Ljava/lang/String;Ljava/lang/String;)V");
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        // The bound receiver is the AsyncImage passed to the constructor, used here through its
        // LynxBaseUI type.
        LynxBaseUI receiver = (LynxBaseUI) this.receiver;
        String message = "Android FrescoImageView loading image failed, and the url is " + str
                + ". The Fresco throw error msg is " + str2;
        int sign = receiver.getSign();
        InputEvent event = new InputEvent(sign, "error");
        event.putDetail("errMsg", message);
        receiver.mContext.eventEmitter.sendEvent(event);
        EventEmitter dispatcher = receiver.mContext.eventEmitter;
        int sign1 = receiver.getSign();
        dispatcher.sendEvent(new UiErrorEvent(sign1));
        receiver.mContext.reportResourceError(str, "image", message);
        return Unit.INSTANCE;
    }
}
