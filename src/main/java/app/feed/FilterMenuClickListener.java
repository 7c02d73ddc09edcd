/*
 * Opens the filter menu dialog on a click, with 500L passed to IntervalDebouncedClickListener as
 * the interval. The dialog is assembled as sheet state: a header whose title follows the host's
 * filter mode, a close button, one row per marketplace item, and a selection handler that calls
 * back into this listener. The state is then shown as a DialogFragment under a tag named after the
 * mode.
 */
package app.feed;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.DialogFragment;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FilterMenuClickListener extends IntervalDebouncedClickListener {
    public final MarketplaceSelectionView host;

    public FilterMenuClickListener(MarketplaceSelectionView host) {
        super(500L);
        this.host = host;
    }

    @Override
    public final void onDebouncedClick(View view) {
        FragmentManager fragmentManager = host.fragmentManager;
        // Nothing is built or shown without a fragment manager.
        if (fragmentManager != null) {
            // The close button's action receives this holder, not the dialog; the holder is filled
            // with the sheet state only once that state is complete.
            ObjectRef ref = new ObjectRef<>();
            ref.element = null;
            StateHolder sheetBuilder = new StateHolder();
            // Header with the title of the current filter mode and a close button.
            TransitionBuilder builder = new TransitionBuilder();
            TitleItem header = new TitleItem();
            MarketplaceSelectionView selectionView = host;
            int mode = selectionView.state.mode;
            // Mode 1 and mode 2 each have their own title string; any other mode gets an empty
            // title.
            header.title = mode != 1 ? mode != 2 ? "" : selectionView.getResources().getString(R.string.dko)
                    : selectionView.getResources().getString(R.string.dkz);
            builder.host = header;
            NavItem[] headerItems = new NavItem[1];
            ButtonItem buttonItem = new ButtonItem();
            buttonItem.clear();
            buttonItem.iconRes = R.raw.icon_x_mark_small;
            buttonItem.withAction(new LazyInitializer(ref, 222));
            headerItems[0] = buttonItem;
            builder.withExit(headerItems);
            builder.expanded = false;
            sheetBuilder.state.navActions = builder;
            Iterable iterable = host.getItems();
            Collection destination = new ArrayList(CollectionSizeHintUtils.sizeOf(iterable, 10));
            // Each item becomes a sheet row with its title and selected flag, in iteration order.
            for (MarketplaceItemBean item : (Iterable<MarketplaceItemBean>) iterable) {
                destination.add(new SheetItem(item.title, item.selected));
            }
            List list = (List) destination;
            sheetBuilder.state.items = list;
            // Row selection goes back through this listener with handler code 185.
            ActionBindingHandler handler = new ActionBindingHandler(this, 185);
            sheetBuilder.state.onItemSelected = (Function1) handler;
            ref.element = sheetBuilder.state;
            DialogFragment dialog = (DialogFragment) ref.element;
            int tabMode = host.state.mode;
            // The tag follows the mode: 0 is Price, 1 Condition, 2 Category and anything else
            // NONE. For example, mode 0 shows an empty title under the tag Price.
            dialog.show(fragmentManager, tabMode != 0 ? tabMode != 1 ? tabMode != 2 ? "NONE" : "Category" : "Condition" : "Price");
        }
    }
}
