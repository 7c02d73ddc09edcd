package app.feed;

import com.ss.android.ugc.aweme.mini_lobby.tiktok.TikTokLoginServiceImpl;

/** The account one-tap login offers, as the one-tap service reports it now. */
public final class TemporaryProfileImager {
    public static final TemporaryProfileImager INSTANCE = new TemporaryProfileImager();

    private TemporaryProfileImager() {
    }

    public OneTapInfo getInfo() {
        return TikTokLoginServiceImpl.getInstance().getOneTapConfig();
    }
}
