package app.feed

import android.view.View

/**
 * Builds a toolbar item by the record toolbar's names: id is the item's key (the model's iconRes
 * field, which updateItem and setItemEnabled match on), iconRes its drawable, textRes its label,
 * visible its enabled state (disabled items are dimmed), onClose the handler a disabled item
 * gets on long press, anchor the hook given the icon view before a click, onShow the hook given
 * the icon view on every bind, isBadge the leading badge on the label.
 */
@Suppress("UNCHECKED_CAST")
fun ToolBarItemModel(
    id: Int,
    iconRes: Int,
    textRes: Int,
    visible: Boolean = true,
    onClick: Function2<View, ToolBarItemModel, Any?>? = null,
    onLongClick: Function2<View, ToolBarItemModel, Any?>? = null,
    onClose: Function2<View, ToolBarItemModel, Any?>? = null,
    anchor: Function1<View, Any?>? = null,
    onShow: Function1<View, Any?>? = null,
    isBadge: Boolean = false
): ToolBarItemModel = ToolBarItemModel(
    id, iconRes, null, textRes, visible,
    onClick as Function2<View, ToolBarItemModel, Unit>?,
    onLongClick as Function2<View, ToolBarItemModel, Unit>?,
    onClose as Function2<View, ToolBarItemModel, Unit>?,
    anchor as Function1<View, Unit>?,
    onShow as Function1<View, Unit>?,
    isBadge, 0f, 0f, 0f, 0, true
)
