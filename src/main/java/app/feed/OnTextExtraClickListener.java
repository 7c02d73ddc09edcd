package app.feed;

import android.view.View;

import com.ss.android.ugc.aweme.model.TextExtraStruct;

/**
 * Told when a linked part of a text (a mention, hashtag...) is clicked.
 */
public interface OnTextExtraClickListener {
    void onClick(View view, TextExtraStruct textExtra);
}
