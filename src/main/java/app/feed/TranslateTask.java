/*
 * Runnable that moves the content view so its bottom edge, plus its bottom margin, meets the
 * anchor's top. It follows the same rule as ContentSheet.updateContentTranslation.
 */
package app.feed;

import android.view.View;
import android.view.ViewGroup;

public final class TranslateTask implements Runnable {

    public AlignTask alignTask;

    @Override
    public final void run()  {
        View view = alignTask.content;
        // For example, anchor top 800, content height 200 and bottom margin 16 give translationY
        // 584; the margin counts as 0 when there are no margin params.
        float translationY = (float) alignTask.anchor.getTop() - alignTask.content.getHeight();
        ViewGroup.LayoutParams params = alignTask.content.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = params instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) params : null;
        view.setTranslationY(translationY - (float) (marginLayoutParams == null ? 0 : marginLayoutParams.bottomMargin));
    }

    public TranslateTask(AlignTask alignTask) {
        this.alignTask = alignTask;
    }
}
