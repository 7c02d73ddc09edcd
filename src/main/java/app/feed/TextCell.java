/*
 * Cell that shows a TextCellView with text, an optional label and an icon. The constructor reads
 * the enabled, disabled and icon colours, the icon resource, the label and the font from the
 * shared attribute array and applies them. setEnabledState later switches the text and icon
 * between those stored colours. getLabel and getIconWidth read child views by id.
 */
package app.feed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

public
        final
        class TextCell extends CellBase {
    public final TextCellView button;

    public final int disabledTextColor;
    public final int enabledTextColor;
    public final int iconColor;

    @Override
    public CharSequence getLabel() {
        // Returns the text shown by the child view with id R.id.c8i.
        CountryTextView textView = (CountryTextView) button.findView(R.id.c8i);
        return textView.getText();
    }

    @Override
    public void initAccessibility(AccessibilityNode ac) {
        // Reports the Button class only while a click listener is set, so a plain text row is not
        // announced as a button.
        if (button.hasOnClickListeners()) {
            ac.setClassName("android.widget.Button");
        }
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        button.setOnClickListener(onClickListener);
    }

    @Override
    public void updateTypography() {
        TextCellView cellView = button;
        // Smaller text when a label is present
        int size = cellView.label == null ? 17 : 15;
        // For example, with a label the size is 15, and DpConverter.toPx converts it to pixels
        // before it is applied.
        int n1 = DpConverter.toPx(ValueWrapper.wrap(size));
        DeviceUtil.apply(cellView, null, n1, null, null, true);
    }

    public final void setLabel(CharSequence text) {
        button.setLabel(text);
    }

    @Override
    public int getIconWidth() {
        TextCellView cellView = button;
        int id = R.id.icon_iv;
        View view = cellView.findView(id);
        int visibility = view.getVisibility();
        int n = 0;
        // Visibility 0 is VISIBLE. A hidden icon adds 0 width, and a visible one adds 16 converted
        // to pixels.
        if (visibility == 0) {
            n = DpConverter.toPx(ValueWrapper.wrap(16));
        }
        return n;
    }

    @Override
    public CellFactory getFactory() {
        return TextCellFactory.INSTANCE;
    }

    @Override
    public View getView() {
        return button;
    }

    @Override
    public void setEnabledState(boolean z) {
        super.setEnabledState(z);
        // Enabled uses the enabled text colour and the icon colour; disabled paints both text and
        // icon with the disabled colour.
        if (z) {
            button.setTextColor(enabledTextColor);
            TextCellView button = this.button;
            button.setIconColor(iconColor);
        } else {
            button.setTextColor(disabledTextColor);
            TextCellView button = this.button;
            button.setIconColor(disabledTextColor);
        }
        // The view's own enabled flag is set after the colours, in both branches.
        button.setEnabled(z);
    }

    public TextCell(Context context) {
        this(context, null);
    }

    public TextCell(Context context, AttributeSet attributeSet) {
        // The view must exist before the attributes are read, because setLabel below writes into
        // it.
        button = new TextCellView(context, (byte) 0);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, new int[]{android.R.attr.enabled, android.R.attr.checked, R.attr.aiz, R.attr.aj0, R.attr.aj1, R.attr.aj2, R.attr.aj3, R.attr.aj4, R.attr.aj5, R.attr.aj6, R.attr.aj7, R.attr.aj8, R.attr.aj9, R.attr.aj_, R.attr.aja, R.attr.ajb, R.attr.ajc, R.attr.ajd, R.attr.aje, R.attr.ajf, R.attr.ajg, R.attr.ajh, R.attr.aji, R.attr.ajj, R.attr.ajk, R.attr.ajl, R.attr.ajm, R.attr.ajn, R.attr.ajo, R.attr.ajp, R.attr.be3, R.attr.be4, R.attr.be5, R.attr.be6, R.attr.be9, R.attr.bfb, R.attr.bfx, R.attr.bh8, R.attr.bho, R.attr.bhz, R.attr.bie, R.attr.bif}, R.attr.a94, 0);

        // Each colour defaults to 0, fully transparent, when its attribute is absent.
        int n17 = typedArray.getColor(17, 0);
        enabledTextColor = n17;
        int n25 = typedArray.getColor(25, 0);
        disabledTextColor = n25;
        int n2 = typedArray.getColor(2, 0);
        iconColor = n2;
        int n9 = typedArray.getResourceId(9, 0);
        String string = typedArray.getString(36);
        setLabel(string);
        int n18 = typedArray.getInt(18, 0);
        typedArray.recycle();
        // The font, text colour, icon resource and icon colour are applied after recycle, from
        // values already copied out of the array.
        button.setFont(n18);
        TextCellView button = this.button;
        int n5 = enabledTextColor;
        button.setTextColor(n5);
        TextCellView button2 = this.button;
        button2.setIconRes(n9);
        TextCellView button3 = this.button;
        int n6 = iconColor;
        button3.setIconColor(n6);
    }
}
