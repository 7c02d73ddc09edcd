/*
 * Builds and caches the bind-prompt bottom sheet and holds the callbacks of the current session.
 * init stores the account and error callbacks, then submits a task to a background executor.
 * getSession lazily configures a builder from BindPromptState and caches the resulting sheet in
 * session. The button list and the show, cancel and dismiss listeners are each created with this
 * manager, and mainHandler runs work on the main looper.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;

public final class VerificationManager {
    public static final VerificationManager defaultInstance;
    public final LazyFactoryValue lazyConfig;
    /**
     * Yields the builder that getSession configures; its initializer is created with this manager.
     */
    public final LazyFactoryValue lazyHelper;
    /**
     * Cached sheet. It is null until getSession builds one.
     */
    public BottomSheet session;
    public AccountCallback sessionCallback;
    public boolean isVerifying;
    public final Handler mainHandler;
    public final LoginHandler mainHandlerCallback;
    public ErrorCallback errorCallback;

    static {
        // The same object as VerificationManagerHolder.instance, so both names share session and callback
        // state.
        defaultInstance = VerificationManagerHolder.instance;
    }

    public VerificationManager() {
        this.lazyConfig = LazyFactory.create(StringTable.getEntry(86));
        this.lazyHelper = LazyFactory.create(new LazyInitializer(this, 10));
        // Bound to the main looper, so work posted from any thread runs on the UI thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.mainHandlerCallback = new LoginHandler(this);
    }

    /**
     * The overload used by VerificationManagerHolder; the byte argument is ignored.
     */
    public VerificationManager(byte b) {
        this();
    }

    /** The pending main-thread step, under the name the sheet's dismiss (ActionBindingHandler 10) reads. */
    public final LoginHandler getListeners() {
        return this.mainHandlerCallback;
    }

    public final BottomSheet getSession() {
        if (this.session == null) {
            // A missing prompt setting returns null without caching, so a later call can still
            // build the sheet.
            BindPromptEntity prompt = LoginSessionProvider.getSession().getBindPromptSetting();
            BottomSheet sheet = null;
            if (prompt == null) {
                return null;
            }
            BottomSheetBuilder helper = (BottomSheetBuilder) this.lazyHelper.getValue();
            if (helper != null) {
                BindPromptEntity entity = BindPromptState.instance.getEntity();
                String message = "";
                String title;
                // A missing entity or title gives an empty title, and the entity is fetched again
                // for the message.
                if (entity == null || (title = entity.titleString) == null) {
                    title = "";
                }
                helper.setTitleText(title);
                BindPromptEntity entity2 = BindPromptState.instance.getEntity();
                if (entity2 != null) {
                    String description = entity2.descriptionString;
                    if (description != null) {
                        message = description;
                    }
                }
                helper.setMessageText(message);
                ButtonListSectionKt.withButtonList(helper, (kotlin.jvm.functions.Function1) new ExposeCallbackHandler(this, 7));
                // Whether the sheet is cancelable follows the skippable setting of the prompt
                // state.
                helper.cancelable = BindPromptState.instance.isSkippable();
                helper.setOnShowListener(new ExposeCallbackHandler(this, 8));
                helper.setOnCancelListener(new ExposeCallbackHandler(this, 9));
                helper.setOnDismissListener(new ActionBindingHandler(this, 10));
                sheet = new BottomSheet(helper);
            }
            // When the builder is null, this stores null, and the next call tries again.
            this.session = sheet;
        }
        return this.session;
    }

    /**
     * Both callbacks are stored before the task is submitted, so they are already set when it
     * runs.
     */
    public final void init(AccountCallback accountCallback, ErrorCallback errorCallback) {
        this.sessionCallback = accountCallback;
        this.errorCallback = errorCallback;
        EditorItemFactory task = new EditorItemFactory(this, accountCallback, 0);
        FunctionTaskExecutors.submitAsync(ExecutorProvider.getExecutor(), task);
    }
}
