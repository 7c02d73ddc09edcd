/*
 * Writes five strings given at construction into an EventParams under shoot_enter_from, shoot_way,
 * page, scene and reason. It returns Unit so it can be passed as a one-argument Kotlin function.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShootEnterFromParams extends LambdaBase implements Function1 {
    public String page;
    public String reason;
    public String scene;
    public String shootEnterFrom;
    public String shootWay;

    /**
     * The arguments are taken in the same order as the keys are put in invoke.
     */
    public ShootEnterFromParams(String str, String str2, String str3, String str4, String str5) {
        super(1);
        this.shootEnterFrom = str;
        this.shootWay = str2;
        this.page = str3;
        this.scene = str4;
        this.reason = str5;
    }

    @Override
    public Object invoke(Object obj) {
        EventParams eventParams = (EventParams) obj;
        eventParams.put("shoot_enter_from", this.shootEnterFrom);
        eventParams.put("shoot_way", this.shootWay);
        eventParams.put("page", this.page);
        eventParams.put("scene", this.scene);
        eventParams.put("reason", this.reason);
        return Unit.INSTANCE;
    }
}
