/*
 * Builds an AwemePlayItem for an Aweme: it reads the video, reports the aid through AwemeReporter
 * when AwemeChecks rejects the aweme, and still builds the item either way.
 */
package com.ss.android.ugc.aweme.player;

import app.feed.AwemeChecks;
import app.feed.AwemePlayItem;
import app.feed.AwemeReporter;
import app.feed.PlayItem;
import app.feed.PlayOptions;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;

import java.util.Map;

public final class PlayerFactory {
    public static final PlayItem createPlayer(Aweme aweme, Map<String, ? extends Object> map, PlayOptions playOptions) {
        Video video = aweme.getVideo();
        if (!AwemeChecks.isValid(aweme)) {
            AwemeReporter.report(aweme.getAid());
        }
        // A new default PlayOptions goes in beside the caller's options; the caller's are passed
        // on unchanged.
        PlayOptions playOptions2 = new PlayOptions();
        return new AwemePlayItem(aweme, playOptions2, video, playOptions, map);
    }
}
