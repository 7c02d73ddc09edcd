package app.feed;

import com.ss.android.ugc.aweme.main.IMainAdScene;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

public final class MainAdScene implements IMainAdScene {

   public BaseActivity host;
   public AdEventListener adEventListener;
   public final LazyValue allowedEvents;
   /**
    * A shared singleton, so every scene adds and removes the same observer instance.
    */
   public final ValueObserver<Boolean> foregroundObserver;
   public AdSceneHolder scene;
   public LogEventListener logEventListener;
   /**
    * Both listeners read session and host on every event, so these must be set before
    * events arrive.
    */
   public AccountSessionService session;


   public MainAdScene() {
      this.foregroundObserver = AdForegroundObserver.INSTANCE;
      this.allowedEvents = LazyFactory.of(Lambdas.get(660));
   }

   @Override
   public final void onCreate() {
      TaskExecutor.execute(AdSceneStartupTask.INSTANCE, ExecutorProvider.getIoExecutor(), null);
      AdEventTracker.setStartTime(System.currentTimeMillis());
      // Listeners are kept in fields so that onDestroy can remove the same instances.
      this.adEventListener = new AdTrackingListener(this);
      AdEventDispatcher.INSTANCE.addListener(this.adEventListener);
      this.logEventListener = new MainAdSceneEventListener(this);
      LogEventDispatcher.INSTANCE.addListener(this.logEventListener);
      ActivityTracker.foregroundObservers.addObserver(this.foregroundObserver);
      AccountManager.getInstance().addListener(new AccountStateSubscriber());
   }

   @Override
   public final void onDestroy() {
      // The null checks let onDestroy run even if onCreate never did.
      LogEventListener logListener = this.logEventListener;
      if(logListener != null) {
         LogEventDispatcher.INSTANCE.removeListener(logListener);
      }

      AdEventListener adListener = this.adEventListener;
      if(adListener != null) {
         AdEventDispatcher.INSTANCE.removeListener(adListener);
      }

      ActivityTracker.foregroundObservers.removeObserver(this.foregroundObserver);
   }

   @Override
   public final void onPause() {}

   @Override
   public final void onResume() {}
}
