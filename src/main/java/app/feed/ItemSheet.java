/*
 * Bottom-sheet dialog fragment that shows a list of SheetItems to pick from, under a header and
 * nav bar. onCreateView rounds the top corners and wires the header to ItemSheetDismissAction and
 * DimSlideCallback. It also dims the window to 0.5 and, when items is set, fills a RecyclerView
 * through ItemAdapter. A pick reaches onItemSelected through ItemCheckListener, which then
 * dismisses the sheet.
 */
package app.feed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.sheet.BaseSheet;
import com.zhiliaoapp.musically.tg.R;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemSheet extends BaseSheet {

    /**
     * Called with the chosen item before the sheet dismisses; may stay null.
     */
    public Function1<? super SheetItem, Unit> onItemSelected;

    /**
     * Without items, the RecyclerView gets no adapter.
     */
    public List<SheetItem> items;

    public int selectedIndex = -1;

    public TransitionBuilder navActions;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.u_, container, false);

        RoundCornerFrameLayout mContentView = convertView.findViewById(R.id.cjn);
        mContentView.setRadii(defaultRadius, defaultRadius, 0.0F, 0.0F);

        SheetHeaderView headerView = convertView.findViewById(R.id.coa);
        headerView.headerMode = selectedIndex;
        headerView.headerStyle = 0;
        headerView.setDismissFunc(new ItemSheetDismissAction(this));
        headerView.slideCallback = new DimSlideCallback(this);

        NavigationBar navBar = convertView.findViewById(R.id.co9);
        navBar.setNavBackground(0);

        if (navActions != null) {
            navBar.setNavActions(navActions);
        }

        if (getDialog() != null) {
            Dialog sheetDialog = getDialog();
            Window sheetWindow = sheetDialog == null ? null : sheetDialog.getWindow();
            if (sheetWindow != null) {
                sheetWindow.setDimAmount(0.5F);
            }
        }

        List<SheetItem> list = items;
        if (list != null) {
            RecyclerView recyclerView = convertView.findViewById(R.id.co_);
            LinearLayoutManager layoutManager = new LinearLayoutManager(convertView.getContext());
            recyclerView.setLayoutManager(layoutManager);

            // Finds the first enabled item. For example, enabled flags false, true, true give 1,
            // and a list with no enabled item gives -1.
            int index = 0;
            Iterator<SheetItem> iterator = list.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }

                if (iterator.next().enabled) {
                    break;
                }

                ++index;
            }

            // The adapter checks the index found here, not the selectedIndex field.
            recyclerView.setAdapter(new ItemAdapter(this, list, index));
            // Posted so the scroll runs after the RecyclerView has taken its new adapter, bringing
            // that row to the top.
            recyclerView.post(new ScrollToPositionTask(layoutManager, index));
        }

        return convertView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
