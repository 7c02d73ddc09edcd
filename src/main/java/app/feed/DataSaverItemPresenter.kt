/*
 * Handles a click on the data saver share-menu item. It reads the item's shown title to tell which
 * state the item is in, and rebinds the item with the opposite icon and title. It then increments
 * DataSaverManager.pendingToggleCount and logs click_data_saver with the owner's page type and
 * is_open.
 */
package app.feed

import android.view.View
import com.zhiliaoapp.musically.tg.R

/**
 * 数据节省模式菜单项Presenter
 *
 * 功能：
 * - 根据当前标题切换菜单项的图标与文案
 * - 点击后累加计数并上报事件
 */
class DataSaverItemPresenter(owner: ShareMenuBuilder?) : AwemeOptionAction(owner) {

    /**
     * 菜单所有者
     */
    var owner: ShareMenuBuilder? = owner

    override fun handleClick(view: View) {
        // Fallback for is_open when the view is not a TuxItemView: the inverse of the manager's
        // current mode.
        var desktop = !DataSaverManager.isDataSaverMode()

        // 根据当前标题切换图标与文案
        (view as? TuxItemView)?.also { tux ->
            val tvTitle = tux.findViewById<CountryTextView>(R.id.ceu)
            val isSaverMode = tvTitle.text.toString() == tvTitle.context.getString(R.string.dhe)

            // Once the title is read, it alone decides is_open and the manager is not asked again;
            // for example, a title equal to dhe gives isSaverMode true and is_open "0".
            desktop = !isSaverMode

            val (iconRes, titleRes) = if (isSaverMode) {
                R.raw.icon_drop_bolt_fill to R.string.dhd
            } else {
                R.raw.icon_drop_bolt_fill_slash to R.string.dhe
            }

            val data = OptionDescVO(iconRes, titleRes, false, 0, null, 28)
            tux.bind(data, true)
        }

        DataSaverManager.pendingToggleCount++
        EventReporter.logMap(
            "click_data_saver",
            mutableMapOf<String, String?>().apply {
                // The owner must be non-null here, or the !! throws before anything is logged.
                put("enter_from", owner!!.pageType)
                put("is_open", if (desktop) "1" else "0")
            }
        )
    }

    override fun bindView(view: View) {
        // Binding runs the click path too, so it also increments pendingToggleCount and logs
        // click_data_saver.
        handleClick(view)
    }
}
