/*
 * On any dialog button click, loads the draft held by the stored event through DraftAdapter and
 * continues the resulting task on the background executor.
 */
package app.feed;

import android.content.DialogInterface;

/**
 * Click listener that triggers draft loading for a specific event.
 */
public final class DialogClickListener implements android.content.DialogInterface.OnClickListener {
    public final DraftAdapter adapter;
    public final DraftItemEvent event;

    public DialogClickListener(DraftAdapter adapter, DraftItemEvent event) {
        this.adapter = adapter;
        this.event = event;
    }

    /**
     * The dialog and which arguments are ignored, so every button of the dialog triggers the same
     * load.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dispatch to loadDraft
        DraftAdapter.loadDraft(event.draftContext)
                .continueWith(new TaskContinuationDispatcher(this, 23), TaskExecutor.background, null);
    }
}
