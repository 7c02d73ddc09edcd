package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeHybridLabelModel;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;

import java.util.List;

/**
 * A change to one item, sent to every list that shows it: only the fields that changed are set.
 * rawAweme carries the whole new item when there is one; listener is told once it is applied.
 */
public class AwemeUpdate {
    public String id;
    public String awemeId;
    public Aweme rawAweme;
    public Object listener;
    public FollowStatus followStatus;
    public Integer commentSettings;
    public Integer stitch;
    public Integer duet;
    public Integer react;
    public Integer privateStatus;
    public Integer collectStat;
    public Integer isTop;
    /** The new like count, and whether the user now likes the item (1) or not (0). */
    public Long digg;
    public Integer diggCount;
    public Long commentCount;
    public List<AwemeHybridLabelModel> hybridLabels;
}
