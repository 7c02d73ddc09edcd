/*
 * Connects the publish page's title editor to the publish fragment. It handles challenge selection
 * and search, refresh, description focus and title visibility, and it rebuilds the title info when
 * the text changes. A search is answered from the view model's cache keyed by query string when it
 * can be. An empty query or a cache miss instead chains an async callback that runs on the UI
 * thread executor. updateTitleInfo and getHighlightRanges both read the extras of the publish
 * context's title info, so ranges taken after an update reflect the rebuilt list.
 */
package app.feed;


import com.ss.android.ugc.aweme.creativetool.model.AVChallenge;
import com.ss.android.ugc.aweme.creativetool.publish.PublishTitleInfo;
import com.ss.android.ugc.aweme.creativetool.publish.inputTitle.TitleExtraStruct;
import com.ss.android.ugc.aweme.creativetool.publishopti.api.ChallengeApi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;

/**
 * Keeps only the fragment reference and reaches every piece of state through it, so it holds no
 * state of its own.
 */
public final class ChallengePresenter implements EditorCallback {
    public PublishLogicFragment publishContext;

    public ChallengePresenter(PublishLogicFragment publishLogicFragment) {
        this.publishContext = publishLogicFragment;
    }

    @Override
    public final void onChallengeSelected(AVChallenge aVChallenge) {
        this.publishContext.getPublishState();
        // The selected challenge goes to a callback chained on the base task, with no executor
        // given, unlike the two async paths in onSearch.
        PublishTitleViewModel.baseTask().continueWith(new ChallengeTaskCallback(aVChallenge, 55));
    }

    @Override
    public final void onSearch(String str) {
        PublishTitleViewModel viewModel = this.publishContext.getPublishState();
        // The cache check runs before the empty check, so a cached query, even an empty one,
        // pushes the stored results to challengeResults and sends no request.
        if (viewModel.challengeCache.containsKey(str)) {
            viewModel.challengeResults.LB(viewModel.challengeCache.get(str));
            return;
        }
        if (str.length() == 0) {
            // An empty query makes no search request and only chains a callback, given the view
            // model, on the base task, run on the UI thread.
            PublishTitleViewModel.baseTask().continueWith(new ChallengeTaskCallback(viewModel, 54), TaskExecutor.UI_THREAD_EXECUTOR, null);
            return;
        }
        // Any other uncached query goes to the suggestion search with source "challenge_create",
        // and the callback gets both the view model and the query string.
        ChallengeApi.getApi().searchSugChallenge(str, "challenge_create").continueWith(new ChallengeSearchCallback(viewModel, str, 5), TaskExecutor.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final void onRefresh() {
        // The presenter refreshes first, then the edit view model reloads.
        this.publishContext.presenter.refresh();
        this.publishContext.getEditViewModel().reload();
    }

    @Override
    public final void onDescriptionFocusChanged(boolean z) {
        if (z) {
            // Only gaining focus is reported; losing focus sends nothing.
            EventAnalytics.sendEvent("enter_description_text", PublishEventReporter.buildBaseParams(this.publishContext.getPublishContext()).params);
        }
    }

    @Override
    public final void onTitleExtraAdded(TitleExtraStruct titleExtraStruct) {
        // Appends with no duplicate check, so adding the same struct twice stores it twice.
        this.publishContext.getPublishState().addedExtras.add(titleExtraStruct);
    }

    /**
     * New extras are the given list plus, when the new text is non-empty, extras carried from the
     * old title: the first pinned-anchor, the first pinned and the first pinned-link extra, then
     * every preserved one. With empty text only the given list is kept, and the old special extras
     * are dropped.
     */
    @Override
    public final void updateTitleInfo(String str, List<TitleExtraStruct> list) {
        String str2 = str;
        PublishTitleInfo publishTitleInfo = this.publishContext.getPublishContext().titleInfo;
        TitleExtraStruct titleExtraStruct = null;
        // First pinned extra of the old title, or null when there is none.
        for (TitleExtraStruct candidate : publishTitleInfo.titleExtras) {
            if (candidate.pinned) {
                titleExtraStruct = candidate;
                break;
            }
        }
        Collection<TitleExtraStruct> arrayList = new ArrayList<>();
        // All preserved extras of the old title, in their original order.
        for (TitleExtraStruct titleExtraStruct2 : publishTitleInfo.titleExtras) {
            if (titleExtraStruct2.isPreserved()) {
                arrayList.add(titleExtraStruct2);
            }
        }
        List<TitleExtraStruct> list3 = (List<TitleExtraStruct>) arrayList;
        TitleExtraStruct titleExtraStruct3 = null;
        for (TitleExtraStruct candidate : publishTitleInfo.titleExtras) {
            if (candidate.isPinnedLink()) {
                titleExtraStruct3 = candidate;
                break;
            }
        }
        TitleExtraStruct titleExtraStruct4 = null;
        for (TitleExtraStruct candidate : publishTitleInfo.titleExtras) {
            if (candidate.isPinnedAnchor()) {
                titleExtraStruct4 = candidate;
                break;
            }
        }
        List<TitleExtraStruct> arrayList2 = new ArrayList<>();
        arrayList2.addAll(list);
        if (str.length() > 0) {
            // The anchor is appended without checking whether the new list already has one.
            if (titleExtraStruct4 != null) {
                arrayList2.add(titleExtraStruct4);
            }
            if (titleExtraStruct != null) {
                TitleExtraStruct titleExtraStruct5 = null;
                // The old pinned extra is carried only when the new list has no pinned extra of
                // its own. Example: given [A(pinned)], the old pinned B is dropped, while given
                // [C] it becomes [C, B].
                for (TitleExtraStruct candidate : arrayList2) {
                    if (candidate.pinned) {
                        titleExtraStruct5 = candidate;
                        break;
                    }
                }
                if (titleExtraStruct5 == null) {
                    arrayList2.add(titleExtraStruct);
                }
            }
            if (titleExtraStruct3 != null) {
                // Same rule for pinned links: the old one is added only if the list built so far
                // has no pinned link.
                TitleExtraStruct titleExtraStruct6 = null;
                for (TitleExtraStruct candidate : arrayList2) {
                    if (candidate.isPinnedLink()) {
                        titleExtraStruct6 = candidate;
                        break;
                    }
                }
                if (titleExtraStruct6 == null) {
                    arrayList2.add(titleExtraStruct3);
                }
            }
            // Preserved extras go last with no duplicate check, so one that is also pinned or
            // already in the given list appears twice.
            arrayList2.addAll(list3);
        }
        // The title info is replaced as a whole. Challenges and the heading are carried over
        // unchanged.
        this.publishContext.getPublishContext().titleInfo = new PublishTitleInfo(str2, arrayList2, publishTitleInfo.challenges, publishTitleInfo.heading);
    }

    @Override
    public final void setTitleVisible(boolean z) {
        // 0 is View.VISIBLE and 8 is View.GONE.
        this.publishContext.mainView.setVisibility(z ? 0 : 8);
        // The setup view shows only when the title is visible and needsRefresh is set. For
        // example, z=true with needsRefresh=false gives GONE, and z=false always gives GONE.
        this.publishContext.setupView.setVisibility((!z || !this.publishContext.needsRefresh) ? 8 : 0);
    }

    @Override
    public final List<TitleExtraStruct> getTitleExtras() {
        // Reads the publish state's list, not the title info that updateTitleInfo replaces.
        return this.publishContext.getPublishState().titleExtras;
    }

    /**
     * Returns a (start, end) pair for each non-preserved extra in list order, and preserved extras
     * give no pair themselves. Containment is inclusive at both ends. Example: preserved 0..10
     * with others 2..5, 0..10 and 8..12 returns only (8,12).
     */
    @Override
    public final List<Pair<Integer, Integer>> getHighlightRanges() {
        Iterable<TitleExtraStruct> iterable = this.publishContext.getPublishContext().titleInfo.titleExtras;
        Collection<TitleExtraStruct> arrayList = new ArrayList<>();
        for (TitleExtraStruct titleExtraStruct : iterable) {
            if (titleExtraStruct.isPreserved()) {
                arrayList.add(titleExtraStruct);
            }
        }
        List<TitleExtraStruct> list = (List<TitleExtraStruct>) arrayList;
        List<Pair<Integer, Integer>> ranges = new ArrayList<>();
        // Ranges lying inside a preserved extra are skipped.
        outer:
        for (TitleExtraStruct titleExtraStruct2 : iterable) {
            if (!titleExtraStruct2.isPreserved()) {
                for (TitleExtraStruct titleExtraStruct3 : list) {
                    if (titleExtraStruct2.start >= titleExtraStruct3.start && titleExtraStruct2.end <= titleExtraStruct3.end) {
                        continue outer;
                    }
                }
                ranges.add(new Pair<>(titleExtraStruct2.start, titleExtraStruct2.end));
            }
        }
        return ranges;
    }
}
