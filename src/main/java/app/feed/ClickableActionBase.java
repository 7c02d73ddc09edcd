/*
 * Base for click actions in a sheet dialog. The RequestStateEvent passed in owns the dialog, and
 * each subclass supplies only onAction.
 */
package app.feed;

import android.view.View;

public abstract class ClickableActionBase extends ViewBinder<SheetDialogHolder> {
    public RequestStateEvent state;
    
    public ClickableActionBase(RequestStateEvent requestStateEvent) {
        this.state = requestStateEvent;
    }
    
    // 点击时先关闭弹窗，再执行具体操作
    @Override
    public final void bindView(View view) {
        this.state.dismissDialog();
        this.onAction();
    }
    
    public abstract void onAction();
}
