/*
 * Receives an item selection and cancel or confirm callbacks.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface FeedPollListener {

    void onAwemeSelected(Aweme aweme);

    void onCancel();
    void onConfirm();

}
