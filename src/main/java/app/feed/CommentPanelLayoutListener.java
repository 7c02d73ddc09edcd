/*
 * Resizes the comment panel after a layout pass. With a positive maxHeight and the login prompt
 * shown, it grows the panel when the editor lacks room above it. Otherwise it returns the panel to
 * its stored panelHeight.
 */
package app.feed;

import android.view.ViewTreeObserver;

public final class CommentPanelLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public CommentPanelFragment panel;
   public int maxHeight;

   public CommentPanelLayoutListener(CommentPanelFragment panel, int maxHeight) {
      this.panel = panel;
      this.maxHeight = maxHeight;
   }

   @Override
   public final void onGlobalLayout() {
      if (this.maxHeight > 0 && this.panel.loginPromptView.isShown()) {
         // Keep at least 220dp of room above the comment editor
         if (this.panel.panelContainer.getHeight() - this.panel.commentEditor.getHeight()
               < PixelRoundingUtils.roundToInt(ValueWrapper.dpToPx(Integer.valueOf(220)))) {
            // The height is capped at screen height minus the status bar. For example, a 150px
            // editor with 220dp equal to 660px asks for min(810, screen height minus bar).
            int height = Math.min(
                  PixelRoundingUtils.roundToInt(ValueWrapper.dpToPx(Integer.valueOf(220))) + this.panel.commentEditor.getHeight(),
                  DensityUtils.getScreenHeight(this.panel.getContext())
                        - DensityUtils.getStatusBarHeight(this.panel.getContext()));
            this.panel.animatePanelHeight(height);
         }
      } else if (this.panel.panelContainer.getHeight() != this.panel.panelHeight) {
         CommentPanelFragment fragment = this.panel;
         fragment.animatePanelHeight(fragment.panelHeight);
      }

      // Detaches after a single pass, so each registration on the editor's tree observer resizes
      // the panel at most once.
      this.panel.commentEditor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
   }
}
