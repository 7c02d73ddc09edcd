package app.feed;

import android.view.View;
import android.view.ViewGroup;

/**
 * 入口挂载宿主
 *
 * 业务层调用 {@link #attachTo} 挂载, {@link #updateVisibility} 控制, {@link #release} 释放。
 */
public interface EntranceHost {

    //获取入口视图
    EntranceView getView();

    //将入口视图挂到指定容器中
    void attachTo(ViewGroup container, EntranceInfo info, View.OnClickListener clickListener);

    /**
     * EntranceManager.showOrHide calls this at once, before the delayed listener notification.
     */
    void updateVisibility(EntranceVisibility visibility, View.OnClickListener clickListener);

    void release();
}
