package X

/**
 * The age confirmation popup as its cancel report (ExposeCallbackHandler.reportAgeConfirmCancel) reads it: the
 * popup's own event params and its owner, whose params hold the extra params sent with each age-gate event.
 */
class AgeConfirmPopup(@JvmField val params: MutableMap<String, String>, @JvmField val owner: Owner) {
    class Owner(@JvmField val params: Params)

    class Params(@JvmField val extraParams: Map<String, String>)
}
