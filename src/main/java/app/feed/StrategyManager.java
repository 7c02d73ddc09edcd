/*
 * Builds the strategy list for one scene. Only the LIST_ONE business UI form gets candidates, each
 * added through ListHelper.addIfEnabled in a fixed order, and any other form ends with an empty
 * list. No events are listened to.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

public final class StrategyManager implements ListenerRef {
   public final List<BaseStrategy> strategies = new ArrayList<>();

   public StrategyManager(SceneHolder sceneState) {
      this.strategies.addAll(new ArrayList<BaseStrategy>());
      List<BaseStrategy> enabled = new ArrayList<>();
      String uiForm = sceneState.sceneParams.businessUiForm;
      if(uiForm.hashCode() == 2129562405 && uiForm.equals("LIST_ONE")) {
         // The order of these calls is the order kept in strategies.
         ListHelper.addIfEnabled(enabled, new PlayRequestManageStrategy(sceneState));
         ListHelper.addIfEnabled(enabled, new PreloadStrategy(sceneState));
         ListHelper.addIfEnabled(enabled, new PreloadInSceneStrategy(sceneState));
         ListHelper.addIfEnabled(enabled, new PreRenderStrategy(sceneState));
         ListHelper.addIfEnabled(enabled, new ByteVC1RetryStrategy(sceneState));
      }

      this.strategies.addAll(enabled);
      Object[] formatArgs = new Object[]{Integer.valueOf(this.strategies.size()), this.strategies};
      String.format("StrategyManager init. %s strategies in effect, they are:%s", formatArgs);
   }

   @Override
   public final List<String> getEventNames() {
      return null;
   }

   @Override
   public final void onEvent(String key, Object value) {
   }
}
