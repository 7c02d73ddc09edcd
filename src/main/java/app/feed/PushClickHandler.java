package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Handles a click code on the floating push. Whether it dismisses depends on the code and on
 * whether the push came from a promotion.
 */
public final class PushClickHandler extends LambdaBase implements Function1 {
    public Aweme aweme;
    public boolean fromPromotion;
    public final FloatingPushView helper;
    public final NotificationContent pushParams;

    public PushClickHandler(boolean isPromotion, Aweme aweme, FloatingPushView helper, NotificationContent pushParams) {
        super(1);
        this.fromPromotion = isPromotion;
        this.aweme = aweme;
        this.helper = helper;
        this.pushParams = pushParams;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be a Number. Code 0 dismisses with a callback for non-promotion pushes
        // only, and code 5 for promotion pushes only. Code 3 dismisses without a callback. Any
        // other code only reports. Code 0 on a promotion push and code 5 on any other push do
        // nothing.
        int n = ((Number)object).intValue();
        if (n != 0) {
            if (n != 3) {
                if (n == 5) {
                    if (this.fromPromotion) {
                        this.helper.dismiss(new LazyInitializer(this, 402));
                        FloatingPushView.reportPushShow("camera_inapp_push_click", this.pushParams.extra, this.fromPromotion ? "camera_promotion" : "chat", this.aweme);
                    }
                } else {
                    FloatingPushView.reportPushShow("camera_inapp_push_click", this.pushParams.extra, this.fromPromotion ? "camera_promotion" : "chat", this.aweme);
                }
            } else {
                this.helper.dismiss((Function0)null);
                FloatingPushView.reportPushShow("camera_inapp_push_click", this.pushParams.extra, this.fromPromotion ? "camera_promotion" : "chat", this.aweme);
            }
        } else {
            if (!this.fromPromotion) {
                this.helper.dismiss(new LazyInitializer(this, 401));
                FloatingPushView.reportPushShow("camera_inapp_push_click", this.pushParams.extra, this.fromPromotion ? "camera_promotion" : "chat", this.aweme);
            }
        }
        return Unit.INSTANCE;
    }
}
