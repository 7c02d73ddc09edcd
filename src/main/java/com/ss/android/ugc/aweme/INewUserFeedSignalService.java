/*
 * Contract for receiving a signal per Aweme through onAwemeSignal and clearing state with reset.
 */
package com.ss.android.ugc.aweme;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface INewUserFeedSignalService {
    void onAwemeSignal(Aweme aweme);

    void reset();
}
