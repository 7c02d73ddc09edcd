package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The "see translation" / "see original" control under a video description. Its status is the
 * description's translation status: 0 shows the original, 2 shows the translation. A tap asks
 * toggleAction for the other one, and every status change is passed to statusListener.
 */
public class TranslationStatusView extends LinearLayout {
    /** Told of each status the view is set to. */
    public interface StatusListener {
        void onStatusChanged(int status);
    }

    public int status;
    public StatusListener statusListener;
    /** onSuccess asks for the translation, onFailure goes back to the original. */
    public TranslationResultCallback toggleAction;

    public TranslationStatusView(Context context) {
        this(context, null);
    }

    public TranslationStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TranslationStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> toggle());
    }

    public void setStatus(int status) {
        this.status = status;
        if (this.statusListener != null) {
            this.statusListener.onStatusChanged(status);
        }
    }

    /** Back to the original text's status, before a new item is bound. */
    public void reset() {
        setStatus(0);
    }

    private void toggle() {
        if (this.toggleAction == null) {
            return;
        }
        if (this.status == 2) {
            setStatus(0);
            this.toggleAction.onFailure();
        } else if (this.status == 0) {
            this.toggleAction.onSuccess();
        }
    }
}
