package app.feed;

import android.view.ViewStub;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

/** What a MuteBarPresenter is built from: the stub to inflate, the item and who is told of taps. */
public final class MuteBarBuilder {
    public ViewStub stub;
    public Aweme aweme;
    public MuteBarListener listener;
    public Map<String, String> enterParams;
    /** Extra event params of the page that shows the bar. */
    public Map<String, String> extras;
}
