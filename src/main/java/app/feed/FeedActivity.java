package app.feed;

import java.io.Serializable;

/**
 * The "activity" object of a feed activity room (RecordFeedResponse.activityInfo). Nothing in the
 * app reads its fields yet, so none are mapped.
 */
public class FeedActivity implements Serializable {
}
