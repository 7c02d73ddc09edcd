/*
 * Zero-argument task that, when invoked, posts a runnable built from itself to the panel's
 * handler. The helper, activity, url, title and callback it captures are then used when that
 * runnable runs, and invoke returns whatever post returns.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import Y.ARunnableS2S0100000_1;

import com.ss.android.ugc.aweme.feed.commercialize.AdPopUpWebPageHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PopUpWebPageTask extends LambdaBase implements Function0<Object> {

   public final AdPopUpWebPageHelper helper;
   /**
    * The only non-final field; it must be non-null when invoke runs.
    */
   public AdWebPanelView handler;
   public final FragmentActivity request;
   public final String url;
   public final String title;
   public final Function1 callback;

   public PopUpWebPageTask(AdPopUpWebPageHelper helper, AdWebPanelView handler, FragmentActivity request, String url, String title, Function1 callback) {
      super(0);
      this.helper = helper;
      this.handler = handler;
      this.request = request;
      this.url = url;
      this.title = title;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      return handler.post(new ARunnableS2S0100000_1(this, 156));
   }
}
