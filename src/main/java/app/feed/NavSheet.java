/*
 * Bottom sheet built on a custom card layout that holds a privacy text block and a navigation bar.
 * The bar shows a title and a single close button. Both the links and the close button route
 * through callback 95, with the close action wrapped as 123. Once the sheet starts, a task is
 * posted to its root view.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.tux.sheet.BaseSheet;
import com.zhiliaoapp.musically.tg.R;

public final class NavSheet extends BaseSheet {
    @Override
    public final void onStart() {
        super.onStart();
        View view = this.getView();
        if (view != null) {
            // Posting defers the task to the view's message queue, so it runs after onStart
            // returns rather than inside it.
            view.post(new ARunnableS2S0100000_1(this, 309));
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Context context = getContext();
        if (context == null) {
            return null;
        }
        RecCardLayout rootLayout = new RecCardLayout(context, (byte) 0);
        new AgeGateRetryCallback(rootLayout, this, 17);
        IndexedFunction actionCallback7 = new IndexedFunction(this, 95);
        ((TextView) rootLayout.findCachedView(R.id.cyi)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) rootLayout.findCachedView(R.id.cyi)).setText(PrivacyTextBuilder.buildPrivacyText(rootLayout.getContext(), actionCallback7));
        TransitionBuilder navActions = new TransitionBuilder();
        // Expanded title with one exit item; the array has exactly one slot, which holds the close
        // button.
        navActions.expanded = true;
        TitleItem titleItem = new TitleItem();
        titleItem.title = rootLayout.getContext().getString(R.string.djz);
        navActions.host = titleItem;
        NavItem[] endActions = new NavItem[1];
        ButtonItem closeItem = new ButtonItem();
        closeItem.initDefaults();
        closeItem.iconRes = R.raw.icon_close_small;
        closeItem.withAction(new IndexedFunction(actionCallback7, 123));
        endActions[0] = closeItem;
        navActions.withExit(endActions);
        ((NavigationBar) rootLayout.findCachedView(R.id.cd6)).setNavActions(navActions);
        ((NavigationBar) rootLayout.findCachedView(R.id.cd6)).setNavBackground(0);
        return rootLayout;
    }
}
