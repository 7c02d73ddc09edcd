/*
 * Base for the pages of an account flow. Each page reads its scene, title, subtitle, footer
 * (returned as the enter method), passport API, state machine and event type from values built in
 * the constructor; the request callbacks in this package read these back when they report. Request
 * callbacks registered with addTask are cancelled and dropped in onDestroyView, before the
 * child-view cache is cleared. Argument bundles reach the flow by being posted to the
 * AccountViewModel looked up for the host activity. Subclasses supply handleResult, isInteractive
 * and onStepChanged, and the callbacks call onStepChanged(0) after a request succeeds.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class BaseAccountFragment extends BaseVisibilityFragment implements LoginArgsProvider {
   /**
    * Request callbacks registered through addTask. The list is created on the first add and
    * emptied in onDestroyView, which also cancels each callback not already cancelled.
    */
   public ArrayList<BaseCallback<? extends ApiResponse>> callbacks;
   public final LazyFactoryValue eventType;
   public final LazyFactoryValue footer;
   /**
    * Child views found by findChildView, keyed by view id. The map is emptied by clearViewCache,
    * so views from a destroyed view hierarchy are not handed out again.
    */
   public HashMap<Integer, View> hService;
   /**
    * Wall-clock milliseconds, set at construction and again on every onResume.
    */
   public long lastResumeTime;
   public final LazyFactoryValue pageType;
   public final LazyFactoryValue scene;
   public final LazyFactoryValue stateMachine;
   public final LazyFactoryValue subtitle;
   public final LazyFactoryValue title;

   public BaseAccountFragment() {
      this.lastResumeTime = System.currentTimeMillis();
      // Each value wrapped here is read through getValue() in a getter that casts the result. A
      // value of the wrong type therefore throws ClassCastException only when that getter is first
      // called, not here.
      this.scene = LazyFactory.lazy(new LazyInitializer(this, 29));
      LazyFactory.lazy(new LazyInitializer(this, 26));
      this.title = LazyFactory.lazy(ConstantArrayLookup.get(92));
      this.subtitle = LazyFactory.lazy(ConstantArrayLookup.get(93));
      this.footer = LazyFactory.lazy(ConstantArrayLookup.get(94));
      LazyFactory.lazy(new LazyInitializer(this, 27));
      this.pageType = LazyFactory.lazy(ConstantArrayLookup.get(95));
      this.stateMachine = LazyFactory.lazy(ConstantArrayLookup.get(91));
      this.eventType = LazyFactory.lazy(new LazyInitializer(this, 28));
   }

   /**
    * Tasks are kept in registration order and may be added more than once. Nothing removes them
    * before onDestroyView.
    */
   public final <T extends ApiResponse> void addTask(BaseCallback<T> task) {
      if(this.callbacks == null) {
         this.callbacks = new ArrayList<>();
      }

      this.callbacks.add(task);
   }

   @Override
   public void clearViewCache() {
      HashMap<Integer, View> cache = this.hService;
      if(cache != null) {
         cache.clear();
      }

   }

   /**
    * Nothing is posted while the fragment has no activity, for example after it has been detached.
    */
   public final void dispatchEndArgs(Bundle bundle) {
      FragmentActivity activity = this.getActivity();
      if(activity != null) {
         ViewModelLookup.of(activity, null).get(AccountViewModel.class).endArgs.post(bundle);
      }

   }

   public final void dispatchStartArgs(Bundle bundle) {
      FragmentActivity activity = this.getActivity();
      if(activity != null) {
         ViewModelLookup.of(activity, null).get(AccountViewModel.class).startArgs.post(bundle);
      }

   }

   /**
    * A lookup is served from the cache when possible. For example, the first call for an id runs
    * findViewById on the root view and stores the result, so a second call returns the stored
    * view. Returns null while the fragment has no view.
    */
   public View findChildView(int id) {
      if(this.hService == null) {
         this.hService = new HashMap<>();
      }

      View view = this.hService.get(id);
      // A failed lookup is stored as null, which reads back as a miss, so the search runs again on
      // the next call.
      if(view == null) {
         View root = this.getView();
         if(root == null) {
            return null;
         }

         view = root.findViewById(id);
         this.hService.put(id, view);
      }

      return view;
   }

   /**
    * Ends the account flow after a login request was answered (PostLoginAction): the page's
    * arguments go back to the flow, as LoginBinder does once a request handed back the account.
    */
   public final void finishLogin() {
      dispatchEndArgs(getExtras());
   }

   public final AccountFlowPage getScene() {
      return (AccountFlowPage)this.scene.getValue();
   }

   public final String getTitle() {
      return (String)this.title.getValue();
   }

   public final String getTitle2() {
      return this.getTitle();
   }

   public final String provideTitle() {
      return this.getTitle();
   }

   public final String getSubtitle() {
      return (String)this.subtitle.getValue();
   }

   public final String provideSubtitle() {
      return this.getSubtitle();
   }

   public final UserApi getPageType() {
      return (UserApi)this.pageType.getValue();
   }

   /** The passport API for phone requests (send or check a code, phone login): the same service as getPageType(). */
   public final UserApi getPhoneApi() {
      return this.getPageType();
   }

   /** The passport API for email requests (email login, code check): the same service as getPageType(). */
   public final UserApi getEmailApi() {
      return this.getPageType();
   }

   @Override
   public final Bundle getExtras() {
      return this.getArguments();
   }

   /**
    * Empty by default. Subclasses may override it to supply a hint.
    */
   public String getHint() {
      return "";
   }

   public final String getEnterMethod() {
      return (String)this.footer.getValue();
   }

   public final String provideEnterMethod() {
      return this.getEnterMethod();
   }

   public final ConfigurableState getStateMachine() {
      return (ConfigurableState)this.stateMachine.getValue();
   }

   public final CacheKey getEventType() {
      return (CacheKey)this.eventType.getValue();
   }

   public abstract void handleResult(int code, String message);

   public abstract boolean isInteractive();

   public abstract void onStepChanged(int step);

   @Override
   public void onDestroyView() {
      // Cancel and drop pending tasks, last registered first
      if(!ListUtils.isEmpty(this.callbacks)) {
         // Walking from the last index down lets remove(i) run without shifting the entries still
         // to be visited. For example, with three tasks the loop visits 2, 1 and 0 and leaves the
         // list empty.
         for(int i = this.callbacks.size() - 1; i >= 0; --i) {
            BaseCallback<? extends ApiResponse> task = this.callbacks.get(i);
            if(!task.cancelled) {
               task.cancel();
            }

            this.callbacks.remove(i);
         }
      }

      // Tasks are cancelled before the parent tears down the view, and the view cache is cleared
      // only after that.
      super.onDestroyView();
      this.clearViewCache();
   }

   @Override
   public void onResume() {
      super.onResume();
      this.lastResumeTime = System.currentTimeMillis();
   }
}
