package app.feed;

/** Closes a popup: dismiss hides it, onClose reports it closed. */
public interface PopupCloseListener {
    void dismiss();

    void onClose();
}

