package app.feed;

import java.util.concurrent.ExecutorService;

public final class ExecutorHolder {
    public static ExecutorService executor;

    /** Runs each task on the thread that hands it over. */
    public static final java.util.concurrent.Executor immediate = TaskExecutor.IMMEDIATE;

    /**
     * Runs a script in a web view. LoadMethod has only LoadUrl, which loads the script as a
     * "javascript:" url and gives no result, so neither callback is called.
     */
    public static void executeScript(android.webkit.WebView view, String script,
            android.webkit.ValueCallback<String> callback, LoadMethod method,
            android.webkit.ValueCallback<String> resultCallback) {
        if (view != null && script != null) {
            view.loadUrl(script);
        }
    }

    static {
        // Runs once, when the class is first initialized.
        LazyFactory.of(new MainHandlerFactory());
    }
}
