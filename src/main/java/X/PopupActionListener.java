package X;

/** A two-option popup: shown, then closed by its cancel or its confirm option. */
public interface PopupActionListener {
    void show();

    void cancelPopup();

    void confirmPopup();
}
