/*
 * Prepares the effect from RecordConfig before recording and runs finishAction when it is ready.
 * The first branch runs when there is no effect and the creative tool is enabled, or when the
 * post-video check passes; otherwise it observes session readiness and starts a foreground
 * install. An effect with a non-empty id is downloaded and, if its id is not among the recent
 * keys, fetched too; finishAction runs after all those tasks end. A missing effect or an empty id
 * runs finishAction at once.
 */
package app.feed;

import Y.ChangeObserver;

import android.app.Activity;

import com.ss.android.ugc.aweme.creativetool.api.impl.CreativeToolImpl;
import com.ss.android.ugc.aweme.creativetool.model.AVEffect;
import com.ss.android.ugc.aweme.creativetool.record.RecordMonitorData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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
      // Read as (effect == null && isCreativeEnabled()) || isPostVideoDecoded(), so an effect
      // reaches the inner branch only when the post-video check passes.
      if (effect == null && CreativeToolImpl.isCreativeEnabled() || AabCamChecker.isPostVideoDecoded()) {
         // The holder is created before any dialog exists so that loadAction captures the holder
         // and can see a dialog set in it later.
         AnimatorRef dialogHolder = new AnimatorRef<>();
         dialogHolder.element = null;
         PushPublishAction loadAction = new PushPublishAction(effect, this, dialogHolder, 0);
         ViewModelLazyFactory finishAction = new ViewModelLazyFactory(this, loadAction, 12);
         if (effect != null) {
            CharSequence effectId = effect.effectId;
            if (effectId != null && effectId.length() != 0) {
               // The loading dialog is shown only when the config asks for it and the effect is
               // not among the recent keys, which is the same case in which the fetch below is
               // added.
               if (this.config.showLoading && !this.toolImpl.getRecentKeys().contains(effect.effectId)) {
                  dialogHolder.element = LoadingDialogs.show(this.activity, false);
               }

               // Download the effect and, if not yet loaded, fetch it, then continue once both finish.
               TaskExecutor[] promises = new TaskExecutor[1];
               TaskResultSource downloadSource = new TaskResultSource<>();
               EffectDownloader.download(effect.effectId, 0, new EffectDownloadCallback(downloadSource, effect, 20));
               promises[0] = downloadSource.task;
               List list = MutableListUtils.mutableListOf(promises);
               if (!this.toolImpl.getRecentKeys().contains(effect.effectId)) {
                  EffectPropProvider fetcher = EffectPropProviderFactory.createEffectPropProvider();
                  TaskExecutor fetch;
                  // With no provider, or a null fetch task, a task already completed with a string
                  // resource text is used, so the onSuccess continuation is still added to the
                  // list.
                  if (fetcher == null || (fetch = fetcher.fetchEffects(effect.effectId)) == null) {
                     fetch = TaskExecutor.forResult(AppContext.application.getString(com.zhiliaoapp.musically.tg.R.string.d67));
                  }
                  list.add(fetch.onSuccess(new KindSwitchTaskContinuation(this, effect, 3)));
               }
               // whenAll waits for the download and, when present, the fetch; continueWith runs
               // whether or not they succeed.
               TaskExecutor.whenAll(list).continueWith(new TaskContinuationDispatcher(finishAction, 22));
               if (!AabCamChecker.isPostVideoDecoded()) {
                  EditSession session = AabCamChecker.getHostService();
                  if (session != null) {
                     // The post-video check is made again here; when it fails, readiness is
                     // observed and a foreground install starts alongside the effect tasks.
                     session.readiness().observe(new ChangeObserver(this, 30));
                     Activity currentActivity = this.activity;
                     InstallConfig installConfig = new InstallConfig();
                     installConfig.foreground = true;
                     session.install(currentActivity, installConfig);
                  }
               }
            } else {
               finishAction.invoke();
            }
         } else {
            finishAction.invoke();
         }
      } else {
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
