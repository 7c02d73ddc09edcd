package app.feed;

import android.graphics.drawable.Drawable;

import java.util.Map;

// 定义一个回调接口，用于在异步加载Drawable完成时通知上层
public interface DrawableCallback {
    // 加载成功后调用，传入已加载的Drawable集合
    void onLoaded(Map<String, ? extends Drawable> cache);

    // 资源不存在时调用
    void onEmpty();
}
