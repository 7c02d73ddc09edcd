/*
 * No-argument callback run when leaving the edit page. It submits an exit_edit task with the
 * editor's edit view model and publish player, and calls onExit unless skipExit is set. It then
 * clears the editor's exit handler.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ExitEditAction extends LambdaBase implements Function0 {
    public DraftEditor editor;
    public Function0 onExit;
    public boolean skipExit;

    public ExitEditAction(DraftEditor editPageFragment, boolean z, Function0 function0) {
        super(0);
        this.editor = editPageFragment;
        this.skipExit = z;
        this.onExit = function0;
    }

    @Override
    public Object invoke() {
        DraftEditor.submitTask(this.editor.getEditViewModel(), this.editor.getPublishViewModel().player, "exit_edit");
        if (!this.skipExit) {
            this.onExit.invoke();
        }
        // The handler is cleared only after the exit task and onExit have run, so it is still
        // registered while they run.
        this.editor.setExitHandler((Function1) null);
        return Unit.INSTANCE;
    }
}
