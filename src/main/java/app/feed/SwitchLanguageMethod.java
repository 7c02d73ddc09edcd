/*
 * Switches the app language from a "locale" and "language" pair while a loading dialog is shown
 * and a listener watches the locale service. If the locale config is already ready, the helper
 * completes at once. Otherwise the previous and target locales are resolved, and a target equal to
 * the current configuration locale is applied directly. Any other target is stored in the config,
 * then applied now, deferred or routed through a language dialog, and saved in the background.
 * cleanUp undoes the listener and the dialog.
 */
package app.feed;

import Y.ChangeObserver;
import app.lambda.LanguageSaveTask;
import app.lambda.LocaleApplyTask;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Observer;

import com.bytedance.ies.ugc.appcontext.ActivityStack;
import com.zhiliaoapp.musically.tg.R;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class SwitchLanguageMethod extends BaseBridgeMethod2 {
    public Observer<LocaleEvent> languageListener;
    /**
     * Created lazily on the first getViewModel call and cast there to LoadingDialogManager.
     */
    public final LazyFactoryValue viewModel = LazyFactory.lazy(StringTable.get(189));

    public final LoadingDialogManager getViewModel() {
        return (LoadingDialogManager) this.viewModel.getValue();
    }

    @Override
    public final void handle(final MapReader params, final MapListener callback, BridgeRuntime x) {
        final String locale = ParamUtils.getString(params, "locale", "");
        final String language = ParamUtils.getString(params, "language", "");
        final LocaleContextWrapper localeService = LocaleContextWrapperProvider.getService();
        getViewModel().show("df_language", "", false, new LanguageCancelListener(localeService));
        // Kept in a field so that cleanUp can remove this same observer from the locale service.
        this.languageListener = new ChangeObserver(this, 10);
        localeService.getObservable().subscribe(this.languageListener);
        Context context = AppEnvironmentHolder.application;
        LanguageResultCallback callback2 = new LanguageResultCallback(this);

        LocaleSwitchHelper localeSwitchHelper = new LocaleSwitchHelper(LanguageCodesHolder.codes, language, locale, callback2);
        // markReady below sets this flag, so while it stays set, later requests skip resolution
        // and only complete the helper.
        if (LocaleManager.getConfig().ready) {
            localeSwitchHelper.complete();
        } else {
            if (context == null) {
                context = AppEnvironmentHolder.application;
            }
            Locale prev = LocaleProvider.resolveLocale(null, null, context);
            Locale target = LocaleProvider.resolveLocale(locale, language, context);
            // When the configuration already uses the target, only applyLocale and the helper's
            // apply run, with no config change, save task or dialog.
            boolean currentSame = LocaleManager.localeEquals(target, context.getResources().getConfiguration().locale);
            if (currentSame) {
                LocaleManager.applyLocale(context, target, true);
                localeSwitchHelper.apply();
            } else {
                LocaleConfig cfg = LocaleManager.getConfig();
                cfg.configure(prev, target, localeSwitchHelper);
                cfg.markReady();
                TaskExecutor.submit(new LocaleApplyTask(prev, target, 0), AppLogEventTracker.getExecutor(), null);
                LocaleSwitchHandler localeSwitchHandler = new LocaleSwitchAction(context, target);
                // Supported targets and all non-debug builds apply at once; only debug builds with
                // an unsupported target reach the deferral and dialog paths.
                if (ModuleRegistry.getCurrent().supports(target)) {
                    localeSwitchHandler.applyNow();
                } else {
                    boolean isDebug = AppEnvironmentHolder.isDebug;
                    if (!isDebug) {
                        localeSwitchHandler.applyNow();
                    } else {
                        final Activity activity = ActivityStack.getTopActivity();
                        if (activity == null) {
                            localeSwitchHandler.applyDeferred();
                        } else {
                            EditSession editSession = ModuleRegistry.find("post_video_2");
                            // While the "post_video_2" module reports that it is installing, a
                            // toast is shown and the switch is deferred.
                            if (editSession != null && InstallingStateCheck.isInstalling(editSession)) {
                                ToastBuilder.make(activity, R.string.c_o).show();
                                localeSwitchHandler.applyDeferred();
                            } else {
                                LocaleObserverHolder.observer = new ChangeObserver(localeSwitchHandler, 8);
                                LocaleContextWrapper localeService2 = LocaleContextWrapperProvider.getService();
                                // The old locale is kept as pendingLocale before the target
                                // becomes current, and the holder's observer is registered before
                                // the dialog opens.
                                localeService2.pendingLocale = localeService2.locale;
                                localeService2.locale = target;
                                LocaleContextWrapperProvider.getService().getObservable().addObserver(LocaleObserverHolder.observer);
                                LocaleContextWrapperProvider.getService().showLanguageDialog(activity, null);
                            }
                        }
                    }
                }
                // Runs after whichever apply path was taken, on the shared thread pool.
                TaskExecutor.submit(new LanguageSaveTask(new LanguageSaver(context, target), language, 1), ThreadPools.getExecutor(), null);
            }
        }
        // Sent on every path, without waiting for the submitted tasks or the dialog.
        BaseBridgeMethod2.sendResult(callback, new LinkedHashMap(), "");
    }

    @Override
    public final String getName() {
        return "x.switchAppLanguage";
    }

    /**
     * Removes the listener only if handle has set one, then dismisses the dialog.
     */
    public final void cleanUp() {
        if (this.languageListener != null) {
            LocaleContextWrapperProvider.getService().getObservable().removeObserver(this.languageListener);
        }
        getViewModel().dismiss();
    }
}
