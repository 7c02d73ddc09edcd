package app.feed;

import android.view.View;

/**
 * Click listener of a Spark error view's retry button: each click runs the retry.
 */
public final class ErrorRetryClickListener implements View.OnClickListener {
    public final RetryCallback retry;

    public ErrorRetryClickListener(RetryCallback retry) {
        this.retry = retry;
    }

    @Override
    public void onClick(View view) {
        retry.retry();
    }
}
