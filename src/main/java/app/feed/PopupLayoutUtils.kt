/*
 * Computes pixel heights for popup views and windows. getPopupHeight takes the height the schema
 * parameters request and caps it at getVisibleHeight. That value is either the measured root
 * content of the host window or a display-frame height with status bar and navigation bar added.
 * hasImmersiveNavigation decides whether the navigation bar counts, and the host's feature set
 * (flag 8, item 2) chooses between these paths.
 */
package app.feed

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import com.bytedance.lynx.spark.schema.model.SparkPopupSchemaParam

object PopupLayoutUtils {
    /**
     * Returns 0 when the view is null, not VISIBLE or has no layout params. A negative size
     * constant such as MATCH_PARENT (-1) or WRAP_CONTENT (-2) is replaced by the measured height
     * only when param.LLJ is true and the view already measures above 0. Otherwise the constant is
     * returned as it is.
     */
    fun getViewHeight(view: View?, param: SparkPopupSchemaParam?): Int {
        val layoutParam = view?.takeIf { it.visibility == View.VISIBLE }?.layoutParams ?: return 0
        var baseHeight = layoutParam.height
        if (baseHeight < 0 && param?.LLJ == true) {
            if (view != null && view.measuredHeight.toInt() > 0) {
                baseHeight = view.measuredHeight
            }
        }
        return baseHeight
    }

    /** For Java callers that hold only the popup's context: measures against the host's window. */
    @JvmStatic
    fun getVisibleHeight(context: Context?, contentView: View?, host: PopupHost): Int =
        getVisibleHeight(host.getWindow(), contentView, host)

    fun getVisibleHeight(window: Window?, contentView: View?, host: PopupHost): Int {
        // Any exception inside runCatching keeps whatever height had been summed before it, and a
        // negative total is clamped to 0. Example: frame top 0 and bottom 2000, with
        // LAYOUT_FULLSCREEN, an 80 px status bar and a 120 px navigation bar, gives 2200.
        fun getDisplayHeight(): Int {
            var height = 0
            runCatching {
                // Without a window, the root view of contentView supplies the frame.
                val decorView = window?.decorView ?: contentView?.rootView
                val fitSystemWindow = decorView?.fitsSystemWindows ?: true
                val rect = Rect()
                decorView?.getWindowVisibleDisplayFrame(rect)
                height = rect.bottom - rect.top
                // 沉浸式状态栏激活时，要加上状态栏高度
                if ((decorView?.windowSystemUiVisibility?.and(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) ?: 0) != 0) {
                    val context = decorView?.context ?: AppContextHolder.getAppContext()
                    if (context != null) {
                        height += StatusBarHelper.getStatusBarHeight(context)
                    }
                }
                // 全面屏手机额外要加上底部导航栏高度
                val hasImmersiveNavigation = hasImmersiveNavigation(decorView, window, host.mView)
                // The navigation bar is added only when the decor view counts as immersive and
                // flag 8 is not enabled; a missing feature set counts as not enabled.
                val defaultStatus = host.featureSet?.isEnabled(8)
                if (hasImmersiveNavigation && defaultStatus != true) {
                    val featureSet = host.featureSet
                    // With a feature set, its item 2 gives the bar height (0 when absent). Only
                    // without one is the height looked up from system properties and framework
                    // resources.
                    height += if (featureSet != null) {
                        featureSet.getItem(2)?.value ?: 0
                    } else {
                        val context = decorView?.context
                        // qemu.hw.mainkeys 为 "1" 表示没有导航栏，为 "0" 表示有导航栏
                        var hasNavigationBar: Boolean? = null
                        try {
                            val systemProperties = Class.forName("android.os.SystemProperties")
                            val mainKeys = systemProperties.getMethod("get", String::class.java)
                                .invoke(systemProperties, "qemu.hw.mainkeys") as String?
                            if ("1" == mainKeys) {
                                hasNavigationBar = false
                            } else if ("0" == mainKeys) {
                                hasNavigationBar = true
                            }
                        } catch (e: Exception) {
                            // 读取系统属性失败时按系统配置判断
                        }
                        // When the property is missing, unrecognised or unreadable, the
                        // framework's config_showNavigationBar boolean decides.
                        if (hasNavigationBar == null) {
                            val resources = context?.resources
                            val identifier =
                                resources?.getIdentifier("config_showNavigationBar", "bool", "android") ?: 0
                            hasNavigationBar = identifier > 0 && resources != null && resources.getBoolean(identifier)
                        }
                        if (hasNavigationBar == true) {
                            val resources = context?.resources
                            val identifier =
                                resources?.getIdentifier("navigation_bar_height", "dimen", "android") ?: 0
                            if (identifier > 0 && resources != null) resources.getDimensionPixelSize(identifier) else 0
                        } else {
                            0
                        }
                    }
                }
            }
            return if (height < 0) 0 else height
        }

        val attr = window?.attributes
        val softInputMode = attr?.softInputMode ?: WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED
        // SOFT_INPUT_ADJUST_RESIZE Flag for softInputMode: please resize the window either when a soft keyboard is shown, to make room for it, or when it is hidden to use the space for other views.
        // 未特别声明且该情况下键盘弹出后会预留空间，因此当前位置需要使用键盘弹出后的渲染高度
        val defaultStatus = host.featureSet?.isEnabled(8)
        // The display-frame height is used whenever the window resizes for the keyboard or flag 8
        // is not enabled. A missing window counts as an unspecified soft input mode.
        if ((softInputMode and WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE || defaultStatus != true) {
            return getDisplayHeight()
        }
        // Otherwise the measured height of the decor view's first child is preferred. The return
        // inside the inline runCatching leaves getVisibleHeight directly, and a zero height or a
        // failure falls through to the display height.
        runCatching {
            val decorView = window?.decorView as? ViewGroup
            val curView = decorView?.getChildAt(0)
            val height = curView?.measuredHeight ?: 0

            if (height != 0) {
                return height
            }
        }
        return getDisplayHeight()
    }

    /** For Java callers that hold only the popup's context: measures against the host's window. */
    @JvmStatic
    fun getPopupHeight(context: Context?, param: SparkPopupSchemaParam, host: PopupHost): Int =
        getPopupHeight(host.getWindow(), param, host)

    /**
     * Measurements use host.getWindow(); the window argument only reaches hasImmersiveNavigation.
     */
    fun getPopupHeight(window: Window?, param: SparkPopupSchemaParam, host: PopupHost): Int {
        val popupWindow = host.getWindow()
        val decorView = popupWindow?.decorView
        var popupHeight = param.LBL(popupWindow?.context)
        // In host mode 3, a positive LLIIIIIIIIIIIIIIIILF overrides the height from LBL.
        if (host.getMode() == 3 && param.LLIIIIIIIIIIIIIIIILF > 0) {
            popupHeight = param.LLIIIIIIIIIIIIIIIILF
        }
        if (popupHeight > 0) {
            if (popupWindow != null) {
                // A positive height is capped at the visible height, less the host offset when
                // that offset is positive: 1500 requested, 1400 visible and offset 100 gives 1300.
                val height = if (host.getOffset(null) > 0) {
                    val visibleHeight =
                        getVisibleHeight(popupWindow, host.mView, host) - host.getOffset(null)
                    if (popupHeight > visibleHeight) visibleHeight else popupHeight
                } else {
                    val visibleHeight = getVisibleHeight(popupWindow, host.mView, host)
                    if (popupHeight > visibleHeight) visibleHeight else popupHeight
                }
                hasImmersiveNavigation(decorView, window, host.mView)
                host.featureSet?.isEnabled(8)
                return height
            } else {
                return popupHeight
            }
        } else if (popupHeight == 0) {
            // A zero height becomes 400 dp for a "center" popup that has a window, otherwise
            // MATCH_PARENT; negative heights pass through unchanged.
            return if (param.LB(popupWindow?.context) == "center" && popupWindow != null) {
                val dp = 400.0
                DimensionUtils.dpToPx(popupWindow.context, dp)
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
        } else {
            return popupHeight
        }
    }

    /**
     * True only when the decor view requests LAYOUT_HIDE_NAVIGATION, the window lacks
     * FLAG_TRANSLUCENT_NAVIGATION but has FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, and the content
     * view's parent has zero bottom padding. A null content view or a non-View parent counts as
     * zero padding.
     */
    fun hasImmersiveNavigation(decorView: View?, window: Window?, contentView: View?): Boolean {
        if (decorView == null) return false
        val isImmersiveStatus = (decorView.windowSystemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION) != 0 &&
                ((window?.attributes?.flags ?: 0) and WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) == 0 &&
                ((window?.attributes?.flags ?: 0) and WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) != 0
        val isFillStatus = ((contentView?.parent as? View)?.paddingBottom ?: 0) == 0
        return isImmersiveStatus && isFillStatus
    }

}
