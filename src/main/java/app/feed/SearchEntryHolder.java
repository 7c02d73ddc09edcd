/*
 * Inflates and wires a search entry view inside a parent, shows a tag from a view model's LiveData
 * and launches search from it. The constructor picks a stub by style, inflates it, ties LiveData
 * observation to the context's lifecycle and sets click listeners. bind stores the current item
 * and query fields and submits a background task with the view model. openSearch later reads those
 * fields and the view model to build SearchParams.
 */
package app.feed;

import Y.ChangeObserver;
import Y.ACallableS0S1200000_1;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.zhiliaoapp.musically.tg.R;

import java.util.Objects;
import java.util.Set;

import androidx.lifecycle.LifecycleOwner;

public final class SearchEntryHolder {
    /**
     * Fixed set of five page names, shared by all instances.
     */
    public static final Set<String> excludedPages = SetUtils.toSet(new String[]{"playlist", "chat", "notification_page", "profile_private", "inbox"});

    public final AwemeTagViewModel viewModel = new AwemeTagViewModel();
    public ViewGroup container;
    public TuxTextView searchIcon;
    public TextView searchText;
    public Aweme aweme;
    public String keyword;
    public String enterFrom;
    public String enterMethod;
    public boolean visible;

    public SearchEntryHolder(ViewGroup parent) {
        int resId;
        // Styles 1 and 2 select different stub ids; any other value throws IllegalStateException,
        // so construction fails unless the style is 1 or 2.
        switch (SearchEntranceHelper.getStyleValue()) {
            case 1:
                resId = R.id.cnm;
                break;
            case 2:
                resId = R.id.cnn;
                break;
            default:
                throw new IllegalStateException("");
        }

        View stub = parent.findViewById(resId);
        View view;
        // The found view may still be an uninflated ViewStub or may already be inflated. Both
        // paths require a non-null view and cast it to ViewGroup.
        if (stub instanceof ViewStub) {
            View inflated = ((ViewStub) stub).inflate();
            Objects.requireNonNull(inflated, "");
            view = (ViewGroup) inflated;
        } else {
            Objects.requireNonNull(stub, "");
            view = (ViewGroup) stub;
        }
        this.container = (ViewGroup) view;

        this.searchIcon = (TuxTextView) container.findViewById(R.id.cno);
        if (searchIcon != null) {
            TouchFeedbackHelper.setTouchFeedbackLinked(searchIcon, null);
        }

        this.searchText = (TextView) container.findViewById(R.id.cnr);

        LiveData data = viewModel.tagLiveData;
        Context context = container.getContext();
        Objects.requireNonNull(context, "");
        // The container's context must be a LifecycleOwner, or this cast throws
        // ClassCastException; the observer then follows that owner's lifecycle.
        LifecycleOwner owner = (LifecycleOwner) context;

        data.observe(owner, new ChangeObserver(this, 388));

        container.setOnClickListener(new SharedViewClickDispatcher(this, 163));

        TouchAreaViewUtils.expandTouchArea(container, null);

        View searchIconView = searchIcon;
        if (searchIconView != null) {
            searchIconView.setOnClickListener(new SharedViewClickDispatcher(this, 164));
        }

        TuxTextView searchIconTextView = searchIcon;
        if (searchIconTextView != null) {
            TouchAreaViewUtils.expandTouchArea(searchIconTextView, null);
        }
    }

    /**
     * Takes effect only when the layout params are MarginLayoutParams; otherwise nothing changes.
     */
    public final void setEndMargin(int margin) {
        ViewGroup.LayoutParams lp = container.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLp;
        if (!(lp instanceof ViewGroup.MarginLayoutParams)) {
            marginLp = null;
        } else {
            marginLp = (ViewGroup.MarginLayoutParams) lp;
        }

        if (marginLp != null) {
            marginLp.setMarginEnd(margin);
            container.setLayoutParams(marginLp);
        }
    }

    public final void openSearch(Context ctx) {
        String lastHint;
        String itemId;
        // The first constructor argument is the current time in milliseconds, written as a decimal
        // string.
        SearchParams params = new SearchParams(String.valueOf(System.currentTimeMillis()),
                null, null, null, null, null, null, null, null, 131070);

        String pageName = PageEventMapper.mapPageName(enterFrom);
        // An enterFrom that maps to null becomes unknown here, while tabName below takes the same
        // mapping without that fallback and can be null.
        params.enterFrom = pageName != null ? pageName : "unknown";

        lastHint = viewModel.tagLiveData.getValue();
        params.searchHint = lastHint;

        params.enterMethod = "default_search_keyword";

        Aweme a = aweme;
        itemId = a != null ? a.aid : null;
        // When no aweme is bound, or its aid is null, groupId is the empty string.
        if (itemId == null) itemId = "";
        params.groupId = itemId;

        lastHint = viewModel.tagLabel;
        params.imprId = lastHint != null ? lastHint : "";

        lastHint = PageEventMapper.mapPageName(enterFrom);
        params.tabName = lastHint;

        params.isFromVideo = "1";

        params.destination = "searchTransfer";

        // Keeps any searchType the constructor set and only turns null into an empty string.
        String prevSearchType = params.searchType;
        params.searchType = prevSearchType != null ? prevSearchType : "";

        params.useRsTop1Query = true;

        params.closeEnterAnim = DisplayModeFlags.isMode3or4();

        FeedSearchLauncher.launchSearch(ctx, params);
    }

    public final void bind(Aweme aweme, String keyword, String enterFrom, String enterMethod) {
        this.aweme = aweme;
        this.keyword = keyword;
        this.enterFrom = enterFrom;
        // A null or empty enterMethod is stored as null, so readers see a single absent value.
        this.enterMethod = (enterMethod != null && enterMethod.length() > 0) ? enterMethod : null;

        AwemeTagViewModel model = viewModel;
        // The task receives the view model, the item and the keyword, and is submitted to the
        // ThreadPools executor instead of running on the calling thread.
        TaskExecutor.submit(new ACallableS0S1200000_1(model, aweme, keyword, 10),
                ThreadPools.getExecutor(), null);
    }
}
