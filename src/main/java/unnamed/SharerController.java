package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.feed.AwemeFutureProvider;
import app.feed.AwemeLoader;
import app.feed.InviteResult;
import app.feed.SharerFollowViewModel;
import app.feed.ViewModelLookup;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The AwemeLoader of a share-link launch (InviteFriendsService.createInviteDelegate). It runs the
 * host activity's SharerFollowViewModel on the activity's intent and the provider it was given:
 * holder is that view model, whose shareInfo ShareSheetController reads. A launch whose link
 * the view model rejects (nothing stored) calls onEmpty; each result the view model posts after
 * that calls onLoaded with the shared item, until release().
 */
public final class SharerController implements AwemeLoader {
    public AwemeFutureProvider provider;
    public Function0<Unit> onEmpty;
    public Function1<? super Aweme, Unit> onLoaded;
    public SharerFollowViewModel holder;
    public FragmentActivity activity;
    public Observer<Pair<InviteResult, Aweme>> resultObserver;

    @Override
    public final void loadAweme(FragmentActivity hostActivity, Function0<Unit> onEmpty,
            Function1<? super Aweme, Unit> onLoaded) {
        if (onEmpty != null) {
            this.onEmpty = onEmpty;
        }
        if (onLoaded != null) {
            this.onLoaded = onLoaded;
        }
        this.activity = hostActivity;
        SharerFollowViewModel viewModel = ViewModelLookup.of(hostActivity, null).get(SharerFollowViewModel.class);
        this.holder = viewModel;
        viewModel.load(hostActivity.getIntent(), provider);
        if (viewModel.getShareInfo() == null) {
            if (this.onEmpty != null) {
                this.onEmpty.invoke();
            }
            return;
        }
        resultObserver = result -> {
            if (result != null && result.getSecond() != null && this.onLoaded != null) {
                this.onLoaded.invoke(result.getSecond());
            }
        };
        viewModel.getResultData().observe(hostActivity, resultObserver);
    }

    @Override
    public final void setProvider(AwemeFutureProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void setOnEmpty(Function0<Unit> onEmpty) {
        this.onEmpty = onEmpty;
    }

    @Override
    public final void setOnLoaded(Function1<? super Aweme, Unit> onLoaded) {
        this.onLoaded = onLoaded;
    }

    /** Stops following the view model's results; the view model stays with its activity. */
    @Override
    public final void release() {
        if (holder != null && resultObserver != null) {
            holder.getResultData().removeObserver(resultObserver);
        }
        resultObserver = null;
    }
}
