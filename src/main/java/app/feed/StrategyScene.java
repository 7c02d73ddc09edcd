/*
 * Strategy-driven scene host. The constructor wraps the params in a fresh SceneHolder, sets status
 * to 1, picks a grid or list provider factory from the business UI form, and posts a creation
 * task. Show, hide and destroy each post a task with their own code, and getEvents hands out the
 * chosen factory's provider.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

/**
 * Scene whose lifecycle callbacks are queued on StrategySingleThreadDispatcher, not run on the caller's thread.
 */
public final class StrategyScene implements SceneHost {
   public final ScenePlayItemsProviderFactory sceneImpl;
   public final SceneHolder sceneState;
   public StrategyManager strategyManager;
   public volatile int status;
   public SceneHostEventListener owner;

   public StrategyScene(SceneParams sceneState) {
      this.sceneState = new SceneHolder();
      this.status = 1;
      Object[] formatArgs = new Object[]{Integer.valueOf(this.hashCode()), sceneState};
      String.format("create StrategyScene:@%s, sceneParams:%s", formatArgs);
      this.sceneState.sceneParams = sceneState;
      String uiForm = this.sceneState.sceneParams.businessUiForm;
      ScenePlayItemsProviderFactory impl;
      // businessUiForm must be non-null, or hashCode throws. Only the exact form GRID gets the
      // grid factory; any other form, LIST_ONE included, uses the list factory.
      if(uiForm.hashCode() == 2196294 && uiForm.equals("GRID")) {
         impl = new GridSceneHolder();
      } else {
         impl = new ListSceneHolder();
      }

      this.sceneImpl = impl;
      // Creation, show, hide and destroy each post their own task. They run in posting order only
      // as far as StrategySingleThreadDispatcher keeps it.
      StrategySingleThreadDispatcher.INS.post(new ARunnableS2S0100000_1(this, 357));
   }

   public final void onDestroy() {
      StrategySingleThreadDispatcher.INS.post(new ARunnableS2S0100000_1(this, 360));
   }

   public final void onHide() {
      StrategySingleThreadDispatcher.INS.post(new ARunnableS2S0100000_1(this, 359));
   }

   public final void onShow() {
      StrategySingleThreadDispatcher.INS.post(new ARunnableS2S0100000_1(this, 358));
   }

   /**
    * Both factories return a single stored provider, so every call gives the same instance.
    */
   public final Object getEvents() {
      return this.sceneImpl.createProvider();
   }

   public final SceneParams getSceneParams() {
      return this.sceneState.sceneParams;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("StrategyScene@");
      builder.append(this.hashCode());
      return builder.toString();
   }
}
