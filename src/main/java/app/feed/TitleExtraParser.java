package app.feed;

import com.ss.android.ugc.aweme.creativetool.publish.inputTitle.TitleExtraStruct;

import java.util.List;

/** A title's text together with the extras (hashtags, mentions) already known for it. */
public final class TitleExtraParser {
    public final String text;
    public final List<TitleExtraStruct> extras;

    public TitleExtraParser(String text, List<TitleExtraStruct> extras) {
        this.text = text;
        this.extras = extras;
    }
}
