package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

/**
 * A card of a feed response that carries a list of videos.
 */
public class FeedCard {
    @SerializedName("aweme_list")
    public List<Aweme> awemes;
}
