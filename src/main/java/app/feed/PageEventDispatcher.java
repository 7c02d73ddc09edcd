/*
 * Forwards page and scene events to AppState.dispatch. Each event goes under its callback name
 * with a task object that captures this dispatcher and the event's arguments.
 */
package app.feed;

public final class PageEventDispatcher implements PageEventSink {
   public final AppState dispatcher;

   public PageEventDispatcher(AppState dispatcher) {
      this.dispatcher = dispatcher;
   }

   public final void notifyPageNew() {
      // The trailing integer is passed to each wrapper as given. DeferredFunction0 serves both
      // onPageSelected with 3 and onPageScrollStateChanged with 2, and that number is the only
      // argument that differs between the two.
      this.dispatcher.dispatch("onPageNew", new IndexedFunction(this, 136));
   }

   public final void notifyPageSelected(int position) {
      this.dispatcher.dispatch("onPageSelected", new DeferredFunction0(this, position, 3));
   }

   public final void notifyPageScrolled(int position, float positionOffset) {
      this.dispatcher.dispatch("onPageScrolled", new PageScrollTask(this, position, positionOffset));
   }

   public final void notifySceneCreate(String scene) {
      this.dispatcher.dispatch("onSceneCreate", new ZeroArgTask(this, scene, 6));
   }

   public final void notifyPageScrollStateChanged(int seedId) {
      this.dispatcher.dispatch("onPageScrollStateChanged", new DeferredFunction0(this, seedId, 2));
   }

   public final void notifySceneDestroy(String scene) {
      // ZeroArgTask likewise serves scene create, destroy and move-to, which differ only by 6, 7
      // and 8.
      this.dispatcher.dispatch("onSceneDestroy", new ZeroArgTask(this, scene, 7));
   }

   public final void notifySceneMoveTo(String scene) {
      this.dispatcher.dispatch("onSceneMoveTo", new ZeroArgTask(this, scene, 8));
   }
}
