/*
 * Base for parsers that produce a list of MetadataCard from text and metadata; the constructor
 * stores both and starts blocks empty, and subclasses implement parse, which takes its own text
 * and metadata arguments.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTextParser<METADATA> {
    public final CharSequence text;
    public final List<MetadataCard<METADATA>> blocks;
    public final Iterable<METADATA> metadata;

    public AbstractTextParser(CharSequence text, Iterable<? extends METADATA> metadata) {
        this.text = text;
        this.metadata = (Iterable<METADATA>) metadata;
        this.blocks = new ArrayList<>();
    }

    public abstract List<MetadataCard<METADATA>> parse(CharSequence text, Iterable<? extends METADATA> metadata);
}
