/*
 * When a feed bubble is shown for the holder's aweme, this refreshes the promote service, sends a
 * bubble acknowledgement in the background and then starts promotion for that aweme. It acts only
 * when the aweme has bubble info whose biz and type are both nonzero.
 */
package app.feed;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.ad.feed.promote.FeedBubbleAckApi;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class BubbleAckAction implements OnShowCallback {
  public ShareActionViewHolder holder;

  public BubbleAckAction(ShareActionViewHolder sharedActionVH) {
    this.holder = sharedActionVH;
  }

  @Override
  public final void onShow() {
    Aweme aweme2 = this.holder.aweme2;
    if (aweme2 != null) {
      AwemeBubbleInfo bubbleInfo = aweme2.bubbleInfo;
      if (bubbleInfo != null) {
        int i = bubbleInfo.biz;
        int i2 = bubbleInfo.type;
        if (i != 0 && i2 != 0) {
          this.holder.getPromoteService().refreshPromote();
          // enqueue returns at once, so startPromote below runs without waiting for the
          // acknowledgement; the response goes to a BubbleAckCallback.
          RetrofitFactory.getInstance()
              .createBuilder(AdUrlConstants.BASE_URL)
              .build()
              .create(FeedBubbleAckApi.class)
              .sendBubbleAck(i, i2)
              .enqueue(new BubbleAckCallback());
          this.holder.getPromoteService().startPromote(this.holder.aweme2);
        }
      }
    }
  }
}
