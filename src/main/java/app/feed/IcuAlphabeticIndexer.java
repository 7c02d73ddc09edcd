package app.feed;

import android.icu.text.AlphabeticIndex;

import java.util.List;
import java.util.Locale;

/**
 * Sorts contact names into the alphabet buckets of the given locales (ICU). encode gives a name's
 * initial letter, its bucket's label ("#" outside the alphabet); decode gives the text it sorts
 * by. Subclasses may place characters in buckets their own way through getBucketForChar.
 */
public class IcuAlphabeticIndexer implements StringTransformer {
    public final AlphabeticIndex.ImmutableIndex index;
    public final int bucketCount;

    public IcuAlphabeticIndexer(List<Locale> locales) {
        AlphabeticIndex alphabeticIndex = new AlphabeticIndex(locales.get(0)).setMaxLabelCount(300);
        for (int i = 1; i < locales.size(); i++) {
            alphabeticIndex.addLabels(locales.get(i));
        }
        index = alphabeticIndex.buildImmutableIndex();
        bucketCount = index.getBucketCount();
    }

    /** The bucket of the text, or -1 when it falls outside the alphabet's letters. */
    public int findBucketIndex(String text) {
        int bucket = index.getBucketIndex(text);
        return index.getBucket(bucket).getLabelType() == AlphabeticIndex.Bucket.LabelType.NORMAL ? bucket : -1;
    }

    public int getBucketForChar(String sortKey, int indexInKey) {
        return findBucketIndex(sortKey.substring(indexInKey, indexInKey + 1));
    }

    @Override
    public String encode(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        int bucket = getBucketForChar(name, 0);
        return bucket >= 0 && bucket < bucketCount ? index.getBucket(bucket).getLabel() : "#";
    }

    @Override
    public String decode(String name) {
        return name == null ? "" : name;
    }
}
