package app.feed

// The transaction hooks the executors call on a TransitionActionListener fragment, each one action
// type. Extensions rather than interface members, so they never stand for Fragment's own
// lifecycle methods of the same name (onDetach).

fun TransitionActionListener.onAdd() = onAction(TransitionActionType.ACTION_ADD)

fun TransitionActionListener.onShow() = onAction(TransitionActionType.ACTION_SHOW)

fun TransitionActionListener.onHide() = onAction(TransitionActionType.ACTION_HIDE)

fun TransitionActionListener.onPreRemoval() = onAction(TransitionActionType.ACTION_PRE_REMOVE)

fun TransitionActionListener.onRemove() = onAction(TransitionActionType.ACTION_REMOVE)

fun TransitionActionListener.onAttach() = onAction(TransitionActionType.ACTION_ATTACH)

fun TransitionActionListener.onDetach() = onAction(TransitionActionType.ACTION_DETACH)
