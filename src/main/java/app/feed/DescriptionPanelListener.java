/*
 * Keeps a comment input fragment above the soft keyboard and, when the keyboard height changes,
 * saves what was typed as the title. Every callback gets the fragment from
 * presenter.capturedTarget. When the keyboard shows, the fragment root's bottom margin is set to
 * the keyboard height. On a height change while the fragment is visible and not hidden, an active
 * input rebuilds the title extras from the typed hashtags, fetching unknown ones as challenges and
 * waiting for the result. It then stores a new PublishTitleInfo and posts the text as a hashtag
 * query, and afterwards playback is stopped and a close event is sent.
 */
package app.feed;

import lambdas.ChallengeFetchCallable;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.creativetool.publish.PublishTitleInfo;
import com.ss.android.ugc.aweme.creativetool.publish.inputTitle.TitleExtraStruct;
import com.ss.android.ugc.aweme.discover.model.Challenge;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

public final class DescriptionPanelListener implements KeyboardHeightCallback {
    /**
     * Its capturedTarget is cast to CommentInputFragment in each callback, so it must hold one.
     */
    public LazyInitializer presenter;

    public DescriptionPanelListener(LazyInitializer presenter) {
        this.presenter = presenter;
    }

    /**
     * Nothing is undone here, so the bottom margin set in onKeyboardShown stays as it was.
     */
    @Override
    public void onKeyboardHidden(int height) {
    }

    @Override
    public final void onKeyboardShown(int height) {
        if (((CommentInputFragment) this.presenter.capturedTarget).getUserVisibleHint()) {
            CommentInputFragment fragment = (CommentInputFragment) this.presenter.capturedTarget;
            View view = fragment.rootView;
            ViewGroup.LayoutParams layoutParams = fragment.rootView.getLayoutParams();
            // Throws NullPointerException when the root has no layout params; the cast below then
            // needs MarginLayoutParams.
            Objects.requireNonNull(layoutParams, "");
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.bottomMargin = height;
            // Setting the params back requests a new layout; only changing the field would not
            // move the view.
            view.setLayoutParams(marginLayoutParams);
        }
    }

    @Override
    public final void onKeyboardHeightChanged(int height) {
        // Unlike onKeyboardShown, this also skips a fragment that is visible to the user but
        // hidden.
        if (((CommentInputFragment) this.presenter.capturedTarget).getUserVisibleHint()
                && !((CommentInputFragment) this.presenter.capturedTarget).isHidden()) {
            CommentInputFragment fragment = (CommentInputFragment) this.presenter.capturedTarget;
            // ToolbarClickListener clears inputActive for one button, so the typed title is not
            // saved and the event reports "exit".
            if (fragment.inputActive) {
                String text = fragment.editorView.editText.getText().toString();
                List<TitleExtraStruct> arrayList = new ArrayList<>();
                // With empty text nothing is rebuilt, so the stored title gets an empty extras
                // list, dropping any location or at-user extras as well.
                if (text.length() > 0) {
                    // Hashtags with a known extra keep it; the others are looked up as challenges.
                    List<TitleExtraStruct> list = fragment.getViewModel().editContext.publishTitleInfo.titleExtras;
                    TitleExtraParser titleExtraParser = new TitleExtraParser(text, list);
                    Iterable<TextMatch> textMatches = TextMatchFinder.find(titleExtraParser.text);
                    List<TitleExtraStruct> list2 = new ArrayList<>();
                    LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>();
                    for (TextMatch textMatch : textMatches) {
                        // Every "#" is removed, so "#cat" becomes "cat"; that name is the key for
                        // both the extra lookup and the fetch result map.
                        String replace = StringsKt.replace(textMatch.text, "#", "", false);
                        TitleExtraStruct findTitleExtra = TitleExtraFinder.findTitleExtra(titleExtraParser.extras, 1, replace);
                        if (findTitleExtra != null) {
                            // The extra found for the name is moved to where the tag now sits in
                            // the text.
                            list2.add(findTitleExtra.withRange(textMatch.start, textMatch.end));
                        } else {
                            // The set keeps each unknown name once, in first-seen order, so "#cat
                            // #cat" asks for "cat" a single time.
                            linkedHashSet.add(replace);
                        }
                    }
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    try {
                        // Blocks the calling thread until the fetch task finishes; the callable is
                        // given the name set and the map, and the loop below reads that map by
                        // name.
                        TaskExecutor.call(new ChallengeFetchCallable(linkedHashSet, linkedHashMap, 18), ThreadPools.getRunner(), null).waitForCompletion();
                    } catch (InterruptedException e) {
                        // Interrupted while waiting: the tags not fetched yet get no challenge extra.
                        Thread.currentThread().interrupt();
                    }
                    // The matches are walked again so every occurrence of a fetched name gets its
                    // own extra with its own range, even though the name was queried once.
                    for (TextMatch textMatch2 : textMatches) {
                        String replace2 = StringsKt.replace(textMatch2.text, "#", "", false);
                        if (linkedHashMap.containsKey(replace2)) {
                            // When the wrapper has no challengeInfo the extra is still added, with
                            // a null cid.
                            ChallengeWrapper challengeWrapper = (ChallengeWrapper) linkedHashMap.get(replace2);
                            Challenge challenge;
                            list2.add(new TitleExtraStruct(false, textMatch2.start, textMatch2.end, null,
                                    (challenge = challengeWrapper.challengeInfo) != null ? challenge.cid : null, 1, false, replace2, null, 0, 7881));
                        }
                    }
                    // Takes the first location extra of the previous title, or null when there is
                    // none.
                    Iterator<TitleExtraStruct> iterator = fragment.getViewModel().editContext.publishTitleInfo.titleExtras.iterator();
                    TitleExtraStruct titleExtraStruct;
                    while (true) {
                        if (!iterator.hasNext()) {
                            titleExtraStruct = null;
                            break;
                        }
                        titleExtraStruct = iterator.next();
                        if (titleExtraStruct.isLocation()) {
                            break;
                        }
                    }
                    if (titleExtraStruct != null) {
                        arrayList.add(titleExtraStruct);
                    }
                    // Resulting order: location, the rebuilt hashtags, the first challenge extra,
                    // the first at-user extra, then the other previous at-user extras.
                    arrayList.addAll(list2);
                    // The first previous hashtag extra, or null.
                    Iterator<TitleExtraStruct> iterator2 = fragment.getViewModel().editContext.publishTitleInfo.titleExtras.iterator();
                    TitleExtraStruct titleExtraStruct2;
                    while (true) {
                        if (!iterator2.hasNext()) {
                            titleExtraStruct2 = null;
                            break;
                        }
                        titleExtraStruct2 = iterator2.next();
                        // A challenge extra is a hashtag (type 1): challenges are tagged with
                        // type 1 above and in ContextCopier.copyTitle(AVChallenge), and
                        // TitleEditText draws ChallengeSpan for isHashTag().
                        if (titleExtraStruct2.isHashTag()) {
                            break;
                        }
                    }
                    Iterable<TitleExtraStruct> titleExtras = fragment.getViewModel().editContext.publishTitleInfo.titleExtras;
                    Collection<TitleExtraStruct> hashTags = new ArrayList<>();
                    // Collects every previous at-user extra in order.
                    for (TitleExtraStruct element : titleExtras) {
                        if (element.isAtUser()) {
                            hashTags.add(element);
                        }
                    }
                    List<TitleExtraStruct> hashTagList = (List<TitleExtraStruct>) hashTags;
                    // The first previous at-user extra, added on its own before the rest.
                    Iterator<TitleExtraStruct> iterator3 = fragment.getViewModel().editContext.publishTitleInfo.titleExtras.iterator();
                    TitleExtraStruct titleExtraStruct3;
                    while (true) {
                        if (iterator3.hasNext()) {
                            titleExtraStruct3 = iterator3.next();
                            if (titleExtraStruct3.isAtUser()) {
                                break;
                            }
                        } else {
                            titleExtraStruct3 = null;
                            break;
                        }
                    }
                    if (titleExtraStruct2 != null) {
                        arrayList.add(titleExtraStruct2);
                    }
                    if (titleExtraStruct3 != null) {
                        arrayList.add(titleExtraStruct3);
                    }
                    // Removing it from the collected list keeps it from being added twice; when it
                    // is null no element is removed.
                    hashTagList.remove(titleExtraStruct3);
                    arrayList.addAll(hashTagList);
                }
                // The whole info object is replaced; challenges and heading carry over from the
                // previous one, while title and extras come from the rebuild.
                fragment.getViewModel().editContext.publishTitleInfo = new PublishTitleInfo(text, arrayList, fragment.getViewModel().editContext.publishTitleInfo.challenges, fragment.getViewModel().editContext.publishTitleInfo.heading);
                ((HashTagQueryViewModel) fragment.pageHolder.getValue()).postQuery(text);
            }
            // Runs whether or not inputActive is set.
            fragment.getViewModel().setPlaying(false);
            // 1 when the field holds any text and 0 when it is empty, read after the title was
            // saved.
            int hasDescription = fragment.editorView.editText.getText().toString().length() > 0 ? 1 : 0;
            // inputActive is not changed in this method, so "save" means the title branch above
            // ran.
            String exitMethod = fragment.inputActive ? "save" : "exit";
            EventParams params = new EventParams();
            params.put("has_description", hasDescription);
            params.put("enter_from", "video_edit_page");
            params.put("exit_method", exitMethod);
            EventAnalytics.sendEvent("add_description_close", params.params);
        }
    }
}
