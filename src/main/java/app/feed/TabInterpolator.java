package app.feed;

import android.animation.TimeInterpolator;

/**
 * Tab 动画插值器（分段线性曲线）
 */
public final class TabInterpolator implements TimeInterpolator {
    
    public static final TabInterpolator INSTANCE = new TabInterpolator();
    
    /**
     * The two lines meet at one third, where 1/3 × 1.5 = 0.5 and 1/3 × 0.75 + 0.25 = 0.5. An input
     * of 1 gives 1.0.
     */
    @Override
    public final float getInterpolation(float input) {
        // 两段式动画曲线
        if (input < 0.33333334F) {
            // 阶段 1：快速启动 [0, 1/3]
            // 斜率 1.5: 快速填充
            return input * 1.5F;
        } else {
            // 阶段 2：慢速追赶 [1/3, 1]
            // 斜率 0.75: 缓慢接近目标
            return input * 0.75F + 0.25F;
        }
    }
}
