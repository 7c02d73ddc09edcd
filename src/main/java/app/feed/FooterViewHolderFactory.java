/*
 * Builds a FooterViewHolder around an empty View made from the parent's context, but throws a
 * RuntimeException instead of returning it when LocalTestApiProvider.isRealApi() is true.
 */
package app.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class FooterViewHolderFactory
{
    public static FooterViewHolder createViewHolder(final ViewGroup viewGroup) {
        final Context context = viewGroup.getContext();
        final FooterViewHolder footerViewHolder = new FooterViewHolder(new View(context));
        if (LocalTestApiProvider.isRealApi()) {
            throw new RuntimeException("");
        }
        return footerViewHolder;
    }
}
