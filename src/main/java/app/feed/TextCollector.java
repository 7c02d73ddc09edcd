/*
 * Pass-through visitor that appends each card's getText to the shared builder. Visit order sets
 * the concatenation order; e.g. an OpenTagElement contributes escaped text and a TextElement
 * contributes nothing.
 */
package app.feed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TextCollector extends Lambda implements Function1 {
    public StringBuilder builder;

    public TextCollector(StringBuilder stringBuilder) {
        super(1);
        this.builder = stringBuilder;
    }

    @Override
    public final Object invoke(Object markupElement) {
        MetadataCard<?> element = (MetadataCard<?>) markupElement;
        builder.append(element.getText());
        return element;
    }
}
