/*
 * Deferred builder that WrappedView invokes once to create a CheckableCell's compound button. It
 * passes the stored context and attributes to the cell's createCompoundButton.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.jvm.functions.Function0;

public final class CheckableViewFactory extends LambdaBase implements Function0 {
    public CheckableCell cell;
    public Context context;
    public AttributeSet attributes;

    public CheckableViewFactory(CheckableCell checkableCell, Context context, AttributeSet attributeSet) {
        super(0);
        cell = checkableCell;
        this.context = context;
        attributes = attributeSet;
    }

    @Override
    public final Object invoke() {
        return cell.createCompoundButton(context, attributes);
    }
}
