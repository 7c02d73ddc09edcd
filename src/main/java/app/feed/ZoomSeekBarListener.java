/*
 * Forwards seek bar progress to a SeekBarScaleBinder's handler. When a drag ends, it logs the drag
 * direction and fires the binder's scale callback if the progress moved.
 */
package app.feed;

import android.widget.SeekBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ZoomSeekBarListener implements SeekBar.OnSeekBarChangeListener {
   public int startProgress;
   public SeekBarScaleBinder controller;

   public ZoomSeekBarListener(SeekBarScaleBinder controller) {
      this.controller = controller;
   }

   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // Every change, whether from the user or not, is posted as message 0 with the progress in
      // arg1, but only while the binder has a binding.
      if (this.controller.binding != null) {
         this.controller.handler.sendMessage(this.controller.handler.obtainMessage(0, progress, 0));
      }

   }

   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
      this.startProgress = seekBar.getProgress();
   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
      int scrollValue = seekBar.getProgress();
      // Equal progress counts as zoom_out. Going from 40 to 55 logs zoom_in and calls
      // onScaleChanged, while 40 to 40 logs zoom_out with no callback.
      String slideType = scrollValue - this.startProgress > 0 ? "zoom_in" : "zoom_out";
      EventParams extra = new EventParams();
      extra.put("slide_type", slideType);
      EventAnalytics.sendEvent("text_slide", extra.values);
      if (this.startProgress != scrollValue) {
         Function0<Unit> method = this.controller.onScaleChanged;
         if (method != null) {
             method.invoke();
         }
      }
   }
}
