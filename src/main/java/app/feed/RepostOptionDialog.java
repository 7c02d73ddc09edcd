/*
 * Long-press option dialog that adds one row per menu item from the ShareMenuBuilder it creates.
 * onCreate inflates the layout, copies the builder's items, and in list order adds a view chosen
 * by each item's class, binding its descriptor and handler. It then wires the close button and a
 * layout listener. show vibrates briefly through the current activity before showing, and
 * detaching resets LongPressDialogState.isShowing.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.List;

public final class RepostOptionDialog extends WindowSizedDialog implements DismissibleDialog {
    public View closeButton;
    public LinearLayout optionContainer;
    public LinearLayout scrollView;
    /**
     * Created in the constructor, so it already exists when onCreate reads its menu items.
     */
    public ShareMenuBuilder holder;
    public ViewGroup root;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        try {
            Window window = getWindow();
            if (window != null) {
            }
        } catch (Exception e) {
        }
        super.onCreate(bundle);
        setContentView(R.layout.y3);
        this.closeButton = findViewById(R.id.cma);
        this.optionContainer = findViewById(R.id.cev);
        this.root = findViewById(R.id.bw7);
        this.scrollView = (LinearLayout) findViewById(2131296610);
        System.currentTimeMillis();
        // The items are copied into a new list, and the loop walks that copy.
        List<TaggedPopupItemConfig> s = CollectionReadUtils.toList((Iterable) this.holder.getMenuItems());
        List<TaggedPopupItemConfig> newItems = new ArrayList<>(s);
        ViewGroup viewGroup = this.optionContainer;
        if (viewGroup != null) {
            // Clears any rows already in the container before adding new ones.
            viewGroup.removeAllViews();
        }
        int index = 0;
        for (TaggedPopupItemConfig item : newItems) {
            // True only at the last position. Action and guide rows make one child view INVISIBLE
            // there, which keeps its layout space, unlike GONE.
            boolean lastItem = index == newItems.size() - 1;
            // Classes are tested in this order, so each item gets at most one row. An item of any
            // other class adds no view but still advances index.
            if (item instanceof ActionOptionItem) {
                Context context = getContext();
                ShareItemContainer shareActionItemView = new ShareItemContainer(context);
                ActionOptionItem it = (ActionOptionItem) item;
                shareActionItemView.itemData = it.handler;
                shareActionItemView.itemView.bind(it.descriptor);
                if (lastItem) {
                    shareActionItemView.badgeView.setVisibility(View.INVISIBLE);
                } else {
                    shareActionItemView.badgeView.setVisibility(View.VISIBLE);
                }
                ViewGroup viewGroup2 = this.optionContainer;
                if (viewGroup2 != null) {
                    viewGroup2.addView(shareActionItemView);
                }
            } else if (item instanceof EmptyEventTask) {
                Context context = getContext();
                DataSaverGuideView guideView = new DataSaverGuideView(context);
                EmptyEventTask it = (EmptyEventTask) item;
                // The guide row's two actions, and its one stored plain view (R.id.bpc) as the
                // divider.
                guideView.action = it.primaryAction;
                guideView.secondaryAction = it.secondaryAction;
                guideView.iconView.bind(it.optionDesc);
                if (lastItem) {
                    guideView.leftAction.setVisibility(View.INVISIBLE);
                } else {
                    guideView.leftAction.setVisibility(View.VISIBLE);
                }
                ViewGroup viewGroup3 = this.optionContainer;
                if (viewGroup3 != null) {
                    viewGroup3.addView(guideView);
                }
            } else if (item instanceof ToggleOptionItem) {
                Context context = getContext();
                DataSaverToggleView toggleView = new DataSaverToggleView(context);
                ToggleOptionItem it = (ToggleOptionItem) item;
                toggleView.extraView = it.handler;
                toggleView.iconView.bind(it.descriptor);
                ViewGroup viewGroup4 = this.optionContainer;
                if (viewGroup4 != null) {
                    viewGroup4.addView(toggleView);
                }
            } else if (item instanceof SwitchOptionItem) {
                Context context = getContext();
                DataSaverSwitchView dataSaverSwitchView = new DataSaverSwitchView(context);
                SwitchOptionItem it = (SwitchOptionItem) item;
                dataSaverSwitchView.badge = it.handler;
                dataSaverSwitchView.iconView.bind(it.descriptor);
                TextView textView = dataSaverSwitchView.findViewById(R.id.bry);
                // setText with an int resolves count as a string resource id, so count must be a
                // valid resource here; the -1 default from OptionDescVO would throw.
                textView.setText(it.descriptor.count);
                ViewGroup viewGroup5 = this.optionContainer;
                if (viewGroup5 != null) {
                    viewGroup5.addView(dataSaverSwitchView);
                }
            } else if (item instanceof TextOptionItem) {
                Context context = getContext();
                ShareHeaderView shareHeaderView = new ShareHeaderView(context);
                TextOptionItem it = (TextOptionItem) item;
                shareHeaderView.headerData = it.handler;
                shareHeaderView.itemView.bind(it.descriptor);
                // Like the switch row, count is used as a string resource id for the title.
                shareHeaderView.titleView.setText(it.descriptor.count);
                ViewGroup viewGroup6 = this.optionContainer;
                if (viewGroup6 != null) {
                    viewGroup6.addView(shareHeaderView);
                }
            }
            index++;
        }
        View view2 = this.optionContainer;
        if (view2 != null) {
            // A single layout request after all rows are added.
            view2.requestLayout();
        }
        View view3 = this.closeButton;
        if (view3 != null) {
            view3.setOnClickListener(new SharedViewClickDispatcher(this, 182));
        }
        View scrollView2 = this.scrollView;
        if (scrollView2 != null) {
            ViewTreeObserver viewTreeObserver = scrollView2.getViewTreeObserver();
            if (viewTreeObserver != null) {
                // PositionAdjuster receives this dialog and runs on every global layout of the
                // container's view tree.
                viewTreeObserver.addOnGlobalLayoutListener(new PositionAdjuster(this));
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Resets the shared LongPressDialogState flag once the dialog leaves the window.
        LongPressDialogState.isShowing = false;
    }

    @Override
    public void show() {
        // Vibrates for 15 ms through the current activity's vibrator service. With no current
        // activity, or no Vibrator, it shows without vibrating.
        Vibrator vibrator;
        Activity currentActivity = ActivityTracker.instance.getCurrentActivity();

        Object systemService = null;
        if (currentActivity != null) {
            systemService = currentActivity.getSystemService("vibrator");
        }

        if (systemService instanceof Vibrator) {
            vibrator = (Vibrator) systemService;
        } else {
            vibrator = null;
        }
        if (vibrator != null) {
            vibrator.vibrate(15);
        }
        super.show();
    }

    public RepostOptionDialog(Context context, Aweme aweme, String enterFrom, String sur, PageArgs pageArgs, byte b) {
        super(context, R.style.lv);
        // The builder gets this dialog plus the item and page details that onCreate later turns
        // into rows.
        this.holder = new ShareMenuBuilder(this, aweme, enterFrom, sur, pageArgs);
    }
}
