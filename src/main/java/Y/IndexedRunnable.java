package Y;

import app.feed.ClipSegmentFragment;
import app.feed.CommentInputBarView;
import app.feed.CommentPanelFragment;
import app.feed.MediaAlbumFragment;
import app.feed.StickerFadeController;
import app.feed.VideoEditor;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

/** Merged runnable over one capture: index picks the body. */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int index;

    public IndexedRunnable(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 60:
                // The comment editor takes focus once the toggle has been handled.
                ((CommentInputBarView) this.target).editText.requestFocus();
                return;
            case 62:
                // Builds the mention panel ahead of its first use.
                ((CommentInputBarView) this.target).mentionPanel.getValue();
                return;
            case 57:
                // The panel is collapsing and its bottom padding was just cleared: the editor
                // drops focus and folds its emoji/mention panels (hideInputPanel).
                ((CommentPanelFragment) this.target).getCommentEditor().hideInputPanel();
                return;
            case 58:
                // scheduleScrollIfNeeded: a selected comment/emoji click brings the comment list
                // back to its top once the panel has opened.
                ((CommentPanelFragment) this.target).getCommentViewBinder().commentView.scrollToPosition(0, true);
                return;
            case 59: {
                // setAweme: the new post is bound as a later (not first) bind and the ad header
                // follows it, as onViewCreated does for the first one. Before the view exists
                // onViewCreated will do both.
                CommentPanelFragment fragment = (CommentPanelFragment) this.target;
                if (fragment.getView() != null) {
                    fragment.bindAweme(false);
                    fragment.updateAdComment();
                }
                return;
            }
            case 61:
                // The window regained focus while the mention panel shows: the mention state is
                // put back (emoji panel hidden, mention panel shown, default send icon).
                ((CommentInputBarView) this.target).showMentionPanel();
                return;
            case 85: {
                // ClipSegmentFragment.updateRunnable, the loop started each time the page shows
                // (back and confirm remove it): the seek bar shows how much of the segment has
                // played from the thumb, the preview's play position over the music's duration (as
                // MusicTrimPage's progress), and the loop comes back a frame later (33 ms, as
                // RecordDurationTicker ticks).
                ClipSegmentFragment page = (ClipSegmentFragment) this.target;
                VideoEditor editor = page.getEditViewModel().editor;
                long duration = page.segmentInfo.getDuration();
                if (page.seekBar != null && editor != null && duration > 0) {
                    long played = editor.getPlayPosition();
                    if (played >= 0) {
                        page.seekBar.setProgressRatio(played * 1.0f / duration);
                    }
                }
                page.getHandler().postDelayed(this, 33L);
                return;
            }
            case 95: {
                // The album panel has been laid out (still INVISIBLE): it is moved up by its own
                // height, where animateContainer(true) starts it from (-1 x height).
                View root = ((MediaAlbumFragment) this.target).rootView;
                root.setTranslationY(-root.getHeight());
                return;
            }
            case 145: {
                // hideRunnable, one second after the show: the shown state (2) shrinks back from
                // endFraction to startFraction, from where it is, as a touch-down does.
                StickerFadeController anim = (StickerFadeController) this.target;
                if (anim.state != 2) {
                    return;
                }
                Animator current = anim.currentAnimator;
                if (current != null) {
                    current.cancel();
                }
                ValueAnimator outAnim = (ValueAnimator) anim.lazyOutAnimator.getValue();
                outAnim.setFloatValues(anim.endFraction, anim.startFraction);
                anim.startAtFraction(outAnim, StickerFadeController.normalize(anim.fraction, anim.endFraction, anim.startFraction));
                anim.currentAnimator = outAnim;
                return;
            }
            default:
                throw new IllegalStateException("unknown index " + this.index);
        }
    }
}
