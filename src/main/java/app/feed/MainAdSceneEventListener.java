package app.feed;

import java.util.Set;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class MainAdSceneEventListener implements LogEventListener {

   public MainAdScene scene;


   public MainAdSceneEventListener(MainAdScene scene) {
      this.scene = scene;
   }

   /**
    * Every event goes to the session service first. reportAction then runs only for replay on
    * background_ad or result_ad_bg, othershow on background_ad or draw_ad, or an allowed label on
    * draw_ad or result_ad.
    */
   @Override
   public final void onEvent(String tag, String label, JSONObject extra) {
      this.scene.session.report(this.scene.host, tag, label);
      MainAdScene scene = this.scene;
      Function0 reportAction = new LazyInitializer(extra, 421);
      if(!"background_ad".equals(tag) && !"result_ad_bg".equals(tag) || !"replay".equals(label)) {
         if(!"background_ad".equals(tag) && !"draw_ad".equals(tag) || !"othershow".equals(label)) {
            if(("draw_ad".equals(tag) || "result_ad".equals(tag)) && ((Set)scene.allowedEvents.getValue()).contains(label)) {
               reportAction.invoke();
            }
            return;
         }
         reportAction.invoke();
         return;
      }
      reportAction.invoke();
   }
}
