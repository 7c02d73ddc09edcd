package app.feed;

import com.ss.android.ugc.aweme.creativetool.model.AVChallenge;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of the challenge suggestion search: the challenges shown by the hashtag panel.
 * The list is changed in place by its readers.
 */
public class DraftState {
    public List<AVChallenge> challenges = new ArrayList<>();
}
