/*
 * Makes a highlighted search word in a comment clickable. A click opens search results for the
 * word with the comment id attached and hands a background task to an executor. The first time the
 * span is drawn, it marks the word as exposed on the shared TextExtraStruct and hands over another
 * task.
 */
package app.feed;

import Y.ACallableS2S0200000_1;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import kotlin.Pair;

/**
 * A ClickableSpan for searched keyword highlighted words in comments.
 */
public final class SearchWordSpan extends ClickableSpan {

    public final CommentHighlightInfo info;
    public final TextExtraStruct textExtra;

    public SearchWordSpan(CommentHighlightInfo info, TextExtraStruct textExtra) {
        this.info = info;
        this.textExtra = textExtra;
    }

    @Override
    public final void onClick(View view) {
        // Despite the variable name, this is the enter_method argument; enter_from comes from
        // info.enterFrom.
        String enterFrom = "comment_highlighted_words";
        long currentTime = System.currentTimeMillis();

        Pair[] pairArr = new Pair[2];
        pairArr[0] = new Pair("is_from_comment", "1");
        pairArr[1] = new Pair("enter_comment_id", info.comment.cid);
        Map params = MapUtils.mapOf(pairArr);

        // The click time in milliseconds becomes click_start_time, and the pair map is appended as
        // URL extras.
        SearchResultOpener.openSearchResult(info.aweme, textExtra.searchKeyword, String.valueOf(currentTime), info.enterFrom, enterFrom, params);

        CommentHighlightInfo info = this.info;
        TextExtraStruct extra = this.textExtra;
        Callable callable = new ACallableS2S0200000_1(info, extra, 73);
        Executor executor = ExecutorProvider.get();
        TaskExecutor.call(callable, executor, null);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Drawing repeats on every redraw, but the flag lives on the TextExtraStruct, so the task
        // runs once per struct even across spans. The paint is left unchanged, because
        // ClickableSpan's default underline and link color are not applied.
        if (!textExtra.hasSearchWordExposed) {
            textExtra.hasSearchWordExposed = true;

            CommentHighlightInfo info = this.info;
            TextExtraStruct extra = this.textExtra;
            Callable callable = new ACallableS2S0200000_1(info, extra, 74);
            Executor executor = ExecutorProvider.get();
            TaskExecutor.call(callable, executor, null);

        }
    }
}
