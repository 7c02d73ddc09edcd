package feed;

import app.feed.LynxPageProxy;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializers shared by number.
 */
public final class SharedInitializers implements Function0<Object> {
    public final int index;

    public SharedInitializers(int index) {
        this.index = index;
    }

    public static SharedInitializers get(int index) {
        return new SharedInitializers(index);
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 253:
                // VideoSegmentView.getViewModel(): the view's clip view model. No owner is captured,
                // so the view keeps its own.
                return new app.feed.EditClipViewModel();
            case 254:
                // VideoSegmentView.getFrameExtractor(): the view's frame extractor.
                return new app.feed.FrameExtractor();
            case 661: // the secondary (hashtag) search page
            case 662: // the search page
                return new LynxPageProxy();
            default:
                return null;
        }
    }
}
