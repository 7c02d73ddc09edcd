package app.lambda;

import app.feed.EditEventReporter;
import app.feed.EditorViewModel;
import app.feed.PreviewPlayer;

import java.util.concurrent.Callable;

/**
 * Callables over an editor's view model, its preview player and an event name, chosen by index.
 * 0 is the exit task of the edit page (DraftEditor.submitTask, event "exit_edit"), run on a thread
 * pool: the event is reported with the edit context's creation id and shoot way, once the editor is
 * ready.
 */
public final class CallableTask implements Callable<Object> {
    public final EditorViewModel viewModel;
    public final String event;
    public final int index;

    public CallableTask(EditorViewModel viewModel, PreviewPlayer previewPlayer, String event, int index) {
        this.viewModel = viewModel;
        this.event = event;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 0:
                if (viewModel.isEditorReady()) {
                    EditEventReporter.reportCreativeEvent(event, viewModel.getEditContext().creativeInfo, viewModel.getEditContext().mobParams);
                }
                return null;
            default:
                return null;
        }
    }
}
