/*
 * Presents a three-option panel in the feed. selectOption turns a tapped option id into a submit
 * value, freezes the options and reports the exit. postAction and showResult act on views that
 * must already be set up, which initialized records.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import android.view.View;
import android.view.ViewStub;

import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;
import com.zhiliaoapp.musically.tg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StrategyViewHolder extends BaseFeedPresenter {

   public View contentView;
   public View resultView;
   public StartCallback startCallback;
   public TuxTextView option1;
   public TuxTextView option2;
   public TuxTextView option3;
   public boolean initialized;
   public ViewStub viewStub;
   public EndCallback endCallback;
   public View loadingView;
   public View container;
   public View titleView;
   public int selectedOption = PanelState.NONE;

   public StrategyViewHolder(BaseViewHolder baseViewHolder) {
      super(baseViewHolder);
   }

   public final void selectOption(int selectedId) {
      try {
         String submitValue;
         // Option ids map to the submit values 1, 2 and 3; any other id throws, and the catch
         // rethrows that exception unchanged to the caller.
         if (selectedId == R.id.ceo) {
            submitValue = "1";
         } else if (selectedId == R.id.cep) {
            submitValue = "2";
         } else {
            if (selectedId != R.id.ceq) {
               throw new Exception("");
            }
            submitValue = "3";
         }
         // The chosen option is highlighted and the others are dimmed to 40% opacity; every option
         // loses its click listener, so no second choice can be submitted.
         for (TuxTextView tuxTextView : MutableListUtils.of(new TuxTextView[]{this.option1, this.option2, this.option3})) {
            if (tuxTextView.getId() == selectedId) {
               tuxTextView.setBackground(AppEnvironmentHolder.application.getDrawable(R.drawable.ai7));
               tuxTextView.setTuxFont(52);
            } else {
               tuxTextView.setAlpha(0.4f);
            }
            tuxTextView.setOnClickListener(null);
         }
         // startCallback is optional and runs before the submit report.
         StartCallback startCallback = this.startCallback;
         if (startCallback != null) {
            startCallback.onStart();
         }
         InFeedSurveyTracker.reportExit("submit", submitValue);
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   public final void postAction(Function0<Unit> function0) {
      boolean z = this.initialized;
      // The initialized check runs only when AssertionFlags.enabled is set; otherwise the post
      // goes ahead regardless.
      if (AssertionFlags.enabled && !z) {
         throw new AssertionError("Assertion failed");
      }
      // The runnable is queued through View.post and runs later on the main thread, not inside
      // this call.
      this.container.post(new ARunnableS2S0100000_1(function0, 356));
   }

   public final void showResult() {
      boolean z = this.initialized;
      if (AssertionFlags.enabled && !z) {
         throw new AssertionError("Assertion failed");
      }
      this.resultView.setVisibility(View.VISIBLE);
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
