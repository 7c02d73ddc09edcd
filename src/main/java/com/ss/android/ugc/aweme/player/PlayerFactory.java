package com.ss.android.ugc.aweme.player;

import app.feed.AwemeChecks;
import app.feed.AwemeReporter;
import app.feed.PlayItem;
import app.feed.PlayOptions;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

public final class PlayerFactory {
    /**
     * aweme must be non-null. An invalid aweme is only reported, and an item is still built for
     * it.
     */
    public static final PlayItem createPlayer(Aweme aweme, Map<String, ? extends Object> map, PlayOptions playOptions) {
        if (!AwemeChecks.isValid(aweme)) {
            AwemeReporter.report(aweme.getAid());
        }
        return PlayModelFactory.create(aweme, (Map<String, Object>) map, playOptions);
    }
}
