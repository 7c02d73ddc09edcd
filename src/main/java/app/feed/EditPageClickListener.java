/*
 * Debounced click handler for the media edit page that reaches the fragment through editPage.owner
 * and chooses an action by view id.
 */
package app.feed;

import android.view.View;

import com.zhiliaoapp.musically.tg.R;

/**
 * 编辑页按钮点击处理，1000ms 内防重复点击
 */
public final class EditPageClickListener extends IntervalDebouncedClickListener {
    public LazyInitializer editPage;

    public EditPageClickListener(LazyInitializer editPage) {
        super(1000L);
        this.editPage = editPage;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // While the media view model reports scrolling, every click is ignored and only logged.
        if (((MediaEditFragment) this.editPage.owner).getMediaViewModel().isScrolling) {
            CreativeToolLog.info("shield click next to publish or post publish in edit page, image is scrolling");
        } else if (view.getId() == R.id.cv6) {
            ((MediaEditFragment) this.editPage.owner).getEditViewModel().setPublishEnabled(true);
            EditActionEvents.reportAddDescription(((MediaEditFragment) this.editPage.owner).isPrepared().editContext.publishTitleInfo.title.length() > 0);
        } else if (view.getId() == R.id.cvf) {
            ((MediaEditFragment) this.editPage.owner).isPrepared().setMusicTrim(new EditActionEvent(false, true));
        } else if (view.getId() == R.id.cvg) {
            ((MediaEditFragment) this.editPage.owner).isPrepared().setMusicTrim(new EditActionEvent(true, false));
        }
    }
}
