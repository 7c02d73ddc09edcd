/*
 * Content section that lays out a row of stretching buttons in a SheetOptionGroup, below a thin
 * divider. Each add call appends an OptionItem and a SheetOption together, so the two lists share
 * indexes. The helpers use variant 0 for plain buttons and 1 for highlighted ones. createView
 * styles each button by its variant, including 2, and routes its clicks through
 * OptionClickListener. attach gives the sheet to every option.
 */
package app.feed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ButtonRowSection extends BaseSheetSection {
    public final List<SheetOption> options = new ArrayList<>();
    /**
     * Copied to the option group's enabled flag each time createView runs. It is false unless set.
     */
    public boolean enabled;
    public List<OptionItem> items = new ArrayList<>();

    /**
     * Each button stretches with no width limits, has a fixed 47.5 dp height converted to pixels,
     * and gets 8 dp of padding on each side.
     */
    private final SheetTuxButton createButton(Context context) {
        SheetTuxButton button = new SheetTuxButton(context);
        button.stretch = true;
        button.setButtonSize(this.theme.buttonSize);
        button.setMinWidth(0);
        button.setMaxWidth(Integer.MAX_VALUE);
        int height = BoxedDpConverter.toPx(ValueWrapper.wrap(Double.valueOf(47.5)));
        button.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        button.setGravity(Gravity.CENTER);
        Integer padding = 8;
        button.setPadding(BoxedDpConverter.toPx(ValueWrapper.wrap(padding)), 0, BoxedDpConverter.toPx(ValueWrapper.wrap(padding)), 0);
        return button;
    }

    public final void addHighlightedOption(int textRes, Function1<? super SheetOption, Unit> listener) {
        this.addOption(1, this.context.getText(textRes), listener);
    }

    /** The confirming button of a two-button row: drawn highlighted, as addHighlightedOption. */
    public final void positiveButton(int textRes, Function1<? super SheetOption, Unit> listener) {
        this.addHighlightedOption(textRes, listener);
    }

    /** The cancelling button of a row, in the plain look; a null listener only closes the row. */
    public final void negativeButton(int textRes, Function1<? super SheetOption, Unit> listener) {
        // This resolves to addOption(int, Function1), so textRes is used as a string resource id,
        // not a variant, and the option gets variant 0.
        this.addOption(textRes, listener);
    }

    public final void addOption(int textRes, Function1<? super SheetOption, Unit> listener) {
        // getText keeps any styling in the string resource.
        this.addOption(0, this.context.getText(textRes), listener);
    }

    public final void addOption(int variant, CharSequence text, Function1<? super SheetOption, Unit> onSelect) {
        this.options.size();
        SheetOption sheetOption = new SheetOption();
        this.options.add(sheetOption);
        this.items.add(new OptionItem(variant, text, onSelect));
    }

    @Override
    public final View createView() {
        Context context = this.context;
        int index = 0;
        SheetOptionGroup group = new SheetOptionGroup(context, (byte) 0);
        group.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        group.enabled = this.enabled;
        // The same 0.5 dp is used for the group's border width and for the height of the top
        // divider.
        Double dividerSize = 0.5;
        group.borderWidth = BoxedDpConverter.toPx(ValueWrapper.wrap(dividerSize));
        group.borderDrawable = new ColorDrawable(this.theme.dividerColor);
        // Layout direction 0 is View.LAYOUT_DIRECTION_LTR and 1 is RTL, so the button order
        // follows the device's text direction.
        if (DeviceUtil.isLtr(group.getContext())) {
            group.setLayoutDirection(0);
        } else {
            group.setLayoutDirection(1);
        }

        for (OptionItem optionItem : this.items) {
            int next = index + 1;
            if (index < 0) {
                MutableListUtils.throwIndexOverflow();
            }

            SheetOption sheetOption = this.options.get(index);
            SheetTuxButton button;
            // Variant 1 gets the highlight color and font, variant 2 the danger color, and any
            // other value the plain text color. Variant 2 and the default case both use the
            // theme's button font.
            switch (optionItem.variant) {
                case 1:
                    button = this.createButton(this.context);
                    button.setTextColor(this.theme.highlightTextColor);
                    button.setTuxFont(this.theme.highlightFont);
                    break;
                case 2:
                    button = this.createButton(this.context);
                    button.setTextColor(this.theme.dangerTextColor);
                    button.setTuxFont(this.theme.buttonStyle);
                    break;
                default:
                    button = this.createButton(this.context);
                    button.setTextColor(this.theme.textColor);
                    button.setTuxFont(this.theme.buttonStyle);
            }

            button.setText(optionItem.text);
            button.setOnClickListener(new OptionClickListener(optionItem, sheetOption, index, this));
            button.setEnabled(optionItem.enabled);
            // Each createView call adds another button to the item's list.
            optionItem.buttons.add(button);
            group.addView(button);
            index = next;
        }

        // The divider is added as the first child, so it sits above the row of buttons.
        LinearLayout layout = new LinearLayout(this.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        View divider = new View(layout.getContext());
        divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BoxedDpConverter.toPx(ValueWrapper.wrap(dividerSize))));
        divider.setBackground(new ColorDrawable(this.theme.dividerColor));
        layout.addView(divider);
        layout.addView(group);
        return layout;
    }

    @Override
    public final void attach(BottomSheet sheet) {
        super.attach(sheet);
        Iterator<SheetOption> iterator = this.options.iterator();

        while (iterator.hasNext()) {
            // Options added after attach keep a null sheet.
            iterator.next().sheet = sheet;
        }

    }

    public ButtonRowSection(Context context) {
        super(context);
    }
}
