/*
 * A one-argument function that fills an ad event builder for one feed item. It attaches the item,
 * sets the match status to NOT_MATCH_DATA, and records the position and total captured at
 * construction. It returns Unit, so callers use it only for what it writes into the builder.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdEventParamsNotMatch extends LambdaBase implements Function1 {
    public Aweme aweme;
    public int position;
    public int total;

    public AdEventParamsNotMatch(Aweme aweme, int position, int total) {
        super(1);
        this.aweme = aweme;
        this.position = position;
        this.total = total;
    }

    @Override
    public final Object invoke(Object paramsObj) {
        // The argument must be an AdEventBuilder, or this cast throws.
        AdEventBuilder builder = (AdEventBuilder) paramsObj;
        builder.setAweme(this.aweme);
        builder.put(AdEventParamKeys.MATCH_STATUS, MatchStatus.NOT_MATCH_DATA);
        builder.put(AdEventParamKeys.TOTAL, Integer.valueOf(this.total));
        builder.put(AdEventParamKeys.POSITION, Integer.valueOf(this.position));
        AdEventKey key = AdEventParamKeys.POS_MAX_DELTA;
        AwemeRawAd awemeRawAd = this.aweme.awemeRawAd;
        // An item without raw ad data reports posMaxDelta as 0; aweme itself must not be null,
        // since its field is read directly.
        builder.put(key, Integer.valueOf(awemeRawAd != null ? awemeRawAd.posMaxDelta : 0));
        return Unit.INSTANCE;
    }
}
