package X;

import com.ss.android.ugc.aweme.ab.IdentifyMarketplaceExp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Hands the marketplace status (status bits and message) to a listener of another shape, chosen by
 * index: 0 gives the status, 1 the status and the message, 2 whether the status is eligible.
 */
public final class MarketplaceCallback implements Function2<Integer, String, Unit> {
    public final Object listener;
    public final int index;

    public MarketplaceCallback(Object listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Integer status, String message) {
        switch (index) {
            case 0:
                ((Function1<Integer, Unit>) listener).invoke(status);
                break;
            case 1:
                ((Function2<Integer, String, Unit>) listener).invoke(status, message);
                break;
            default:
                ((Function1<Boolean, Unit>) listener).invoke(IdentifyMarketplaceExp.isEligible(status));
                break;
        }
        return Unit.INSTANCE;
    }
}
