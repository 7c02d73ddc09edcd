package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.login.init.AccountNetworkImpl;

/**
 * Account service settings whose dependencies are each built on first use, not in the constructor.
 */
public final class AccountServiceConfig implements AccountServiceSettings {

   public static boolean initialized;
   public final LazyValue accountConfig;
   public final LazyValue appLog;
   public final LazyValue extra;
   public final LazyValue network;


   public AccountServiceConfig() {
      this.network = LazyFactory.of(Lambdas.get(647));
      this.appLog = LazyFactory.of(Lambdas.get(646));
      this.accountConfig = LazyFactory.of(Lambdas.get(645));
      this.extra = LazyFactory.of(Lambdas.get(648));
   }

   @Override
   public final String getHost() {
      return "api.service.example";
   }

   @Override
   public final Context getContext() {
      return AppContextManager.applicationContext;
   }

   /**
    * Each lazy value must hold exactly the type cast to in its getter, or that getter throws
    * ClassCastException.
    */
   @Override
   public final AccountNetwork getNetwork() {
      return (AccountNetworkImpl)this.network.getValue();
   }

   @Override
   public final AppLogSink getAppLog() {
      return (AppLogTracker)this.appLog.getValue();
   }

   @Override
   public final AccountConfig getConfig() {
      return (NullAccountConfig)this.accountConfig.getValue();
   }

   @Override
   public final AccountExtra getExtra() {
      return (EmptyAccountExtra)this.extra.getValue();
   }
}
