package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Applies a collect state change, announced for one aweme id, to the feed's copy of that aweme.
 */
public final class CollectStatUpdater implements Function1<Aweme, Unit> {
    public final int collectStat;
    public final String aid;

    public CollectStatUpdater(int collectStat, String aid) {
        this.collectStat = collectStat;
        this.aid = aid;
    }

    @Override
    public final Unit invoke(Aweme aweme) {
        if (aweme != null && TextUtils.equals(aweme.aid, aid)) {
            aweme.collectStatus = collectStat;
        }
        return Unit.INSTANCE;
    }
}
