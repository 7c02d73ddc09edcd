/*
 * Callbacks for an ad card: binding an aweme and url, reporting shown and playing state, and show,
 * hide, pause, resume, dismiss and close events.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AdCardListener {
    void bind(Aweme aweme);

    void setUrl(String url);

    boolean isShown();

    boolean isPlaying();

    void show();

    void hide();

    void pause();

    void onDismiss();

    void onClickClose();

    void resume();
}
