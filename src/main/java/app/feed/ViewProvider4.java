package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface ViewProvider4 {
    ViewFactory provideView(Aweme aweme, GuideViewEventCallback callback);
}
