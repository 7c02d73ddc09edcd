package app.feed;

/**
 * The button at the foot of a sheet: its label, whether it can be tapped, and whether a tap also
 * closes the sheet. view is the button it is shown on, set when the sheet is built.
 */
public final class SheetButton {
    public ButtonView view;
    public CharSequence label;
    public boolean enabled = true;
    public boolean dismissOnClick = true;

    /** Sets the label, and shows it on the button view if there is one. */
    public final void setLabel(CharSequence label) {
        this.label = label;
        if (view != null) {
            view.setText(label);
        }
    }
}
