package app.feed;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

/**
 * Finds, for DelimitedSequence, the first of the delimiters that occurs in the text at or after
 * the given position, matching case exactly: (index, delimiter length), or null. Where several
 * start at one index, the first in the list wins.
 */
public final class Iteration implements Function2<CharSequence, Integer, Pair<Integer, Integer>> {
    private final List<String> delimiters;

    public Iteration(List<String> delimiters) {
        this.delimiters = delimiters;
    }

    @Override
    public Pair<Integer, Integer> invoke(CharSequence text, Integer startIndex) {
        for (int index = Math.max(startIndex, 0); index <= text.length(); index++) {
            for (String delimiter : delimiters) {
                if (CharSequenceSearchUtils.regionMatchesImpl(delimiter, 0, text, index, delimiter.length(), false)) {
                    return new Pair<>(index, delimiter.length());
                }
            }
        }
        return null;
    }
}
