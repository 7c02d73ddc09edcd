package app.feed

import android.view.View

/**
 * Builds a toolbar item by the record toolbar's names: id is the item's key (the model's iconRes
 * field, which updateItem and setItemEnabled match on), iconRes its drawable, textRes its label,
 * visible its enabled state (disabled items are dimmed), onClose the handler a disabled item
 * gets on long press, anchor the hook given the icon view before a click, onShow the hook given
 * the icon view on every bind, isBadge the leading badge on the label.
 */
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
    onClick.returningUnit(),
    onLongClick.returningUnit(),
    onClose.returningUnit(),
    anchor.returningUnit(),
    onShow.returningUnit(),
    isBadge, 0f, 0f, 0f, 0, true
)

/**
 * Builds a toolbar item by the edit menu's names: id is the item's key (the model's iconRes
 * field), iconRes its drawable, textRes its label, dismissOnClick its enabled state (the same
 * model field the other factory's visible fills), clickListener its click handler and
 * longClickListener its long-press handler.
 */
fun ToolBarItemModel(
    id: Int,
    iconRes: Int,
    textRes: Int,
    dismissOnClick: Boolean,
    clickListener: Function2<View, ToolBarItemModel, Any?>?,
    longClickListener: Function2<View, ToolBarItemModel, Any?>?
): ToolBarItemModel = ToolBarItemModel(
    id, iconRes, null, textRes, dismissOnClick,
    clickListener.returningUnit(),
    longClickListener.returningUnit(),
    null, null, null, false, 0f, 0f, 0f, 0, true
)

/**
 * The handler as the model keeps it (returning Unit). A wrapper, not a cast: a handler class that
 * implements several function arities fails Kotlin's arity check on a cast.
 */
private fun Function2<View, ToolBarItemModel, Any?>?.returningUnit(): Function2<View, ToolBarItemModel, Unit>? =
    this?.let { handler -> { view: View, model: ToolBarItemModel -> handler(view, model); Unit } }

private fun Function1<View, Any?>?.returningUnit(): Function1<View, Unit>? =
    this?.let { handler -> { view: View -> handler(view); Unit } }
