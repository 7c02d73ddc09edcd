package X;

/** The string resources of a popup's cancel and confirm options. */
public final class PopupText {
    public final int cancelTextRes;
    public final int confirmTextRes;

    public PopupText(int cancelTextRes, int confirmTextRes) {
        this.cancelTextRes = cancelTextRes;
        this.confirmTextRes = confirmTextRes;
    }
}
