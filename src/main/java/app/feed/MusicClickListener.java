/*
 * Click handler that opens the music aggregation page for one Music item through SchemeRouter.
 */
package app.feed;

import android.view.View;

import com.ss.android.ugc.aweme.music.model.Music;

public final class MusicClickListener implements android.view.View.OnClickListener {
    public FeedDetailFragment presenter;
    public Music music;
    public String enterFrom;

    public MusicClickListener(FeedDetailFragment presenter, Music music, String enterFrom) {
        this.presenter = presenter;
        this.music = music;
        this.enterFrom = enterFrom;
    }

    @Override
    public final void onClick(View v) {
        Music music = this.music;
        // With no music bound, the click does nothing.
        if (music != null) {
            LynxUrlResolver resolver = LynxUrlResolver.INSTANCE;
            String template = resolver.resolveUrl(UrlKey.AGGREGATION_MUSIC);
            long now = System.currentTimeMillis();
            String url = UrlParamUtils.appendClickStartTime(template, now);

            // Two enter-from values go into the URL: the one this listener was built with and the
            // presenter's "enter_from" ability value, together with two zero arguments.
            String enterFromParam = presenter.getAbilityValue("enter_from");
            String finalUrl = ShareUrlBuilder.buildMusicUrl(url, music, enterFrom, enterFromParam, 0, 0);

            SchemeRouter.INSTANCE.open(finalUrl);
        }
    }
}
