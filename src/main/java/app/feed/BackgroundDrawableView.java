package app.feed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 可设置背景 Drawable 的 View
 */
public final class BackgroundDrawableView extends View {
    
    public BackgroundDrawableView(Context context, AttributeSet attrs) {
        this(context, attrs, (byte) 0);
    }
    
    public BackgroundDrawableView(Context context, AttributeSet attrs, byte flags) {
        this(context, attrs, '\u0000');
    }
    
    public BackgroundDrawableView(Context context, AttributeSet attrs, char mask) {
        super(context, attrs, 0);
        
        // 创建背景 Drawable
        Drawable background = BackgroundDrawableHelper.createBackground(context, attrs);
        
        // 设置背景
        if (background != null) {
            this.setBackground(background);
        }
    }
}
