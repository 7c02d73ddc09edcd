package app.feed;

import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.IHomePageService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A supplier that returns a feed source from the home page service's createFeedSource, called on
 * every invoke. It returns null when getHomePageService(false) yields no service.
 */
public final class HomeServiceLazyGetter extends Lambda<ListenerProvider> implements Function0<ListenerProvider> {
    public HomeServiceLazyGetter() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final ListenerProvider invoke() {
        IHomePageService homeService = HomePageServiceImpl.getHomePageService(false);
        ListenerProvider src = homeService != null ? homeService.createFeedSource() : null;
        return src;
    }
}
