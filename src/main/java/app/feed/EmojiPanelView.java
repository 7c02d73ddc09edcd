/*
 * Frame layout holding a ViewPager of emoji pages and the view linked to it. It sizes and spaces
 * the pager from adapted widths, lets callers attach an input listener to the pager's adapter and,
 * when shown again, rebuilds the adapter if emoji support has turned on since the last check.
 * emojiEnabled records the last value read from EmojiTextProcessor.enabled so that a change can be
 * detected.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhiliaoapp.musically.tg.R;

public final class EmojiPanelView extends FrameLayout {
    public ViewPager viewPager;
    public boolean emojiEnabled;

    public EmojiPanelView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Read before the adapter is created so that setVisibility can detect a later change from
        // false to true.
        this.emojiEnabled = EmojiTextProcessor.enabled;
        inflate(context, R.layout.a26, this);
        this.viewPager = (ViewPager) findViewById(R.id.byw);
        // Pager height and the margins below come from ScreenAdapter.adaptWidth with fixed bases
        // of 380, 10 and 12, so they scale with the screen.
        this.viewPager.getLayoutParams().height = (int) ScreenAdapter.adaptWidth(context, 380.0f);
        DeviceUtil.setMargins(this.viewPager, 0, Integer.valueOf((int) ScreenAdapter.adaptWidth(context, 10.0f)), 0, Integer.valueOf((int) ScreenAdapter.adaptWidth(context, 12.0f)), true);
        this.viewPager.setAdapter(new CommentEmojiPagerAdapter());
        ((PagerHost) findViewById(R.id.csv)).setupWithViewPager(this.viewPager);
    }

    public final void setEmojiPanelListener(CommentInputListener commentInputListener) {
        // The listener is attached only when the current adapter is a CommentEmojiPagerAdapter;
        // with any other adapter or none the call is ignored.
        if (this.viewPager.getAdapter() != null && (this.viewPager.getAdapter() instanceof CommentEmojiPagerAdapter)) {
            ((CommentEmojiPagerAdapter) this.viewPager.getAdapter()).emojiPanelListener = commentInputListener;
        }
    }

    @Override
    public final void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only becoming VISIBLE (0) re-reads the flag; a change from true to false never triggers
        // a rebuild.
        if (visibility == 0) {
            boolean wasEnabled = this.emojiEnabled;
            this.emojiEnabled = EmojiTextProcessor.enabled;
            // Rebuild the pages once emoji support becomes available, keeping the current listener.
            if (!wasEnabled && this.emojiEnabled) {
                PagerAdapter adapter = this.viewPager.getAdapter();
                CommentEmojiPagerAdapter oldAdapter = adapter instanceof CommentEmojiPagerAdapter ? (CommentEmojiPagerAdapter) adapter : null;
                CommentInputListener commentInputListener = oldAdapter == null ? null : oldAdapter.emojiPanelListener;
                CommentEmojiPagerAdapter newAdapter = new CommentEmojiPagerAdapter();
                if (commentInputListener != null) {
                    newAdapter.emojiPanelListener = commentInputListener;
                }
                this.viewPager.setAdapter(newAdapter);
                // The new adapter starts from the first page.
                this.viewPager.setCurrentItem(0);
            }
        }
    }
}
