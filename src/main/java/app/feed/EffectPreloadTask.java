package app.feed;

import Y.ChangeObserver;

import android.app.Activity;

import com.ss.android.ugc.aweme.creativetool.api.impl.CreativeToolImpl;
import com.ss.android.ugc.aweme.creativetool.model.AVEffect;
import com.ss.android.ugc.aweme.creativetool.record.RecordMonitorData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * Prepares an effect before recording. It downloads the effect, fetches it if not yet loaded, and
 * installs the host session, then runs the finish action.
 */
public final class EffectPreloadTask extends LambdaBase implements Function0 {
   public final Activity activity;
   public final RecordMonitorData monitorData;
   public final CreativeToolImpl toolImpl;
   public final RecordConfig config;

   public EffectPreloadTask(CreativeToolImpl toolImpl, RecordConfig config, Activity activity, RecordMonitorData monitorData) {
      super(0);
      this.toolImpl = toolImpl;
      this.config = config;
      this.activity = activity;
      this.monitorData = monitorData;
   }

   @Override
   public final Object invoke() {
      AVEffect effect = this.config.effect;
      // && binds tighter than ||, so this reads as (no effect and creative enabled) or post-video
      // decoded.
      if (effect == null && CreativeToolImpl.isCreativeEnabled() || AabCamChecker.isPostVideoDecoded()) {
         // The holder is passed to loadAction, so any dialog stored in it below is reachable from
         // that action.
         Ref.ObjectRef dialogHolder = new Ref.ObjectRef<>();
         dialogHolder.element = null;
         EffectLoadAction loadAction = new EffectLoadAction(effect, this, dialogHolder, 0);
         CombinedAction finishAction = new CombinedAction(this, loadAction, 12);
         if (effect != null) {
            CharSequence effectId = effect.effectId;
            // An effect with a null or empty id skips all loading and finishes at once.
            if (effectId != null && effectId.length() != 0) {
               // The loading dialog is shown only when requested and the effect has not been
               // loaded before.
               if (this.config.showLoading && !this.toolImpl.loadedEffectIds.contains(effect.effectId)) {
                  dialogHolder.element = LoadingDialogs.show(this.activity, false);
               }

               // Download the effect and, if not yet loaded, fetch it, then continue once both finish.
               Promise[] promises = new Promise[1];
               PromiseSource downloadSource = new PromiseSource<>();
               EffectDownloader.download(effect.effectId, 0, new EffectDownloadCallback(downloadSource, effect, 20));
               promises[0] = downloadSource.promise;
               List list = ListUtils3.mutableListOf(promises);
               if (!this.toolImpl.loadedEffectIds.contains(effect.effectId)) {
                  EffectFetcher fetcher = EffectFetcherProvider.get();
                  Promise fetch;
                  // A missing fetcher or a null promise becomes a failed promise. That way whenAll
                  // still settles and the finish action still runs.
                  if (fetcher == null || (fetch = fetcher.fetchEffects(effect.effectId)) == null) {
                     fetch = Promise.failed(AppContext.application.getString(com.zhiliaoapp.musically.tg.R.string.d67));
                  }
                  list.add(fetch.onSuccess(new EffectFetchCallback(this, effect, 3)));
               }
               // This waits on one promise, or two when a fetch was added, before the finish
               // action runs.
               Promise.whenAll(list).continueWith(new ActionCallback(finishAction, 22));
               // The host session is installed in the foreground only when the post video is not
               // yet decoded. Its readiness is observed first so the change is not missed.
               if (!AabCamChecker.isPostVideoDecoded()) {
                  EditSession session = AabCamChecker.getHostService();
                  if (session != null) {
                     session.readiness().observe(new ChangeObserver(this, 30));
                     Activity currentActivity = this.activity;
                     InstallConfig installConfig = new InstallConfig();
                     installConfig.foreground = true;
                     session.install(currentActivity, installConfig);
                  }
               }
            } else {
               finishAction.execute();
            }
         } else {
            finishAction.execute();
         }
      } else {
         // On this path no effect is loaded. Only the host session is observed and installed.
         EditSession session = AabCamChecker.getHostService();
         if (session != null) {
            session.readiness().observe(new ChangeObserver(this, 31));
            Activity currentActivity = this.activity;
            InstallConfig installConfig = new InstallConfig();
            installConfig.foreground = true;
            session.install(currentActivity, installConfig);
         }
      }

      return Unit.INSTANCE;
   }
}
