/*
 * Content section that shows a vertical list of full-width action buttons. addOption appends an
 * OptionItem and a SheetOption together, so the two lists share indexes. createView builds one
 * button per item, styles it by variant, and routes its clicks through ButtonClickListener with
 * that index. attach gives the sheet to every option.
 */
package app.feed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ButtonListSection extends BaseSheetSection {
    public final List<SheetOption> options = new ArrayList<>();
    public List<OptionItem> items = new ArrayList<>();

    /**
     * Gives the button full width, a 2 dp margin on every side converted to pixels, the theme's
     * button size and centered text.
     */
    private final ActionButton styleButton(ActionButton button) {
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Integer margin = 2;
        params.setMargins(BoxedDpConverter.toPx(ValueWrapper.wrap(margin)), BoxedDpConverter.toPx(ValueWrapper.wrap(margin)), BoxedDpConverter.toPx(ValueWrapper.wrap(margin)),
                BoxedDpConverter.toPx(ValueWrapper.wrap(margin)));
        button.setLayoutParams(params);
        button.setButtonSize(this.theme.buttonSize);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    public final void addOption(int variant, CharSequence text, Function1<? super SheetOption, Unit> onSelect) {
        this.options.size();
        SheetOption sheetOption = new SheetOption();
        this.options.add(sheetOption);
        // Items and options are appended together, so options.get(i) is the option for the i-th
        // item as long as only this method changes the lists.
        this.items.add(new OptionItem(variant, text, onSelect));
    }

    @Override
    public final View createView() {
        Context context = this.context;
        LinearLayout container = new LinearLayout(context);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setOrientation(LinearLayout.VERTICAL);
        Iterator<OptionItem> iterator = this.items.iterator();
        int index = 0;

        while (iterator.hasNext()) {
            OptionItem optionItem = iterator.next();
            int next = index + 1;
            // Guards against the index counter overflowing past Integer.MAX_VALUE.
            if (index < 0) {
                MutableListUtils.throwIndexOverflow();
            }

            SheetOption sheetOption = this.options.get(index);
            ActionButton button;
            // Variant 1 gets a SheetTuxButton with the bold text color and the highlight font. Any
            // other variant, such as 0, gets a plain ActionButton with the theme's background
            // color and button variant.
            if (optionItem.variant != 1) {
                button = new ActionButton(this.context, null, 0, 6);
                this.styleButton(button);
                button.setTextColor(this.theme.backgroundColor);
                button.setButtonVariant(this.theme.buttonVariant);
            } else {
                button = new SheetTuxButton(this.context);
                this.styleButton(button);
                button.setTextColor(this.theme.boldTextColor);
                button.setTuxFont(this.theme.highlightFont);
            }

            button.setText(optionItem.text);
            button.setOnClickListener(new ButtonClickListener(optionItem, sheetOption, index, this));
            // The enabled flag is read only here, when the button is built, so later changes to it
            // do not reach this button.
            button.setEnabled(optionItem.enabled);
            // The item keeps every button made for it, so each createView call adds one more
            // button to its list.
            optionItem.buttons.add(button);
            container.addView(button);
            index = next;
        }

        int startPadding = BoxedDpConverter.toPx(ValueWrapper.wrap(Integer.valueOf(18)));
        int endPadding = BoxedDpConverter.toPx(ValueWrapper.wrap(Integer.valueOf(18)));
        int size = this.items.size();
        // Bottom padding depends on how many buttons the list holds.
        container.setPadding(startPadding, 0, endPadding,
                size != 0 ? size != 1 ? BoxedDpConverter.toPx(ValueWrapper.wrap(Integer.valueOf(4))) : BoxedDpConverter.toPx(ValueWrapper.wrap(Integer.valueOf(16))) : 0);
        return container;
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

    public ButtonListSection(Context context) {
        super(context);
    }
}
