/*
 * Builder for BottomSheet that holds four optional sections. Title and message are not stored in
 * the base fields. Both the setters here and the overridden base setters send the text into one
 * shared text section. That section is created as a SheetTextSection the first time either setter
 * is called.
 */
package app.feed;

public final class BottomSheetBuilder extends BaseDialogBuilder {
    public BaseSheetSection contentSection;
    public SheetHeader headerSection;
    public TextSection textSection;
    public SheetFooter footerSection;
    /**
     * Whether a touch outside the sheet closes it, set by callers such as the blocked-user sheet.
     * BottomSheet does not read it yet.
     */
    public boolean closeOnTouchOutside;

    public final BottomSheetBuilder setTitleText(CharSequence text) {
        TextSection section = this.textSection;
        // Created on first use. A later title or message call reuses the same section.
        if (section == null) {
            section = new SheetTextSection(this.context);
            this.textSection = section;
        }

        section.setTitle(text);
        return this;
    }

    public final BottomSheetBuilder setTitleText(int resId) {
        return this.setTitleText(this.context.getString(resId));
    }

    /**
     * This override also catches the base setTitle(int), because that method calls
     * setTitle(CharSequence).
     */
    @Override
    public final BaseDialogBuilder setTitle(CharSequence text) {
        this.setTitleText(text);
        return this;
    }

    public final BottomSheetBuilder setMessageText(CharSequence text) {
        TextSection section = this.textSection;
        if (section == null) {
            section = new SheetTextSection(this.context);
            this.textSection = section;
        }

        section.setMessage(text);
        return this;
    }

    @Override
    public final BaseDialogBuilder setMessage(CharSequence text) {
        this.setMessageText(text);
        return this;
    }

    public BottomSheetBuilder(android.content.Context context) {
        super(context);
    }
}
