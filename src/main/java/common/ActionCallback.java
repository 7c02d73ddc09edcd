package common;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.feed.AvatarActionResult;
import app.feed.BigCardViewModel;
import app.feed.ValueResultCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One function for many owners: target is the object the caller captured and index picks the
 * body, a lazy initializer handing back its value or a callback returning Unit. An index with no
 * body does nothing and returns null. R is the type the caller expects back.
 */
public final class ActionCallback<R> implements Function0<R> {
    public final Object target;
    public final int index;

    public ActionCallback(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final R invoke() {
        switch (this.index) {
            case 51: {
                // The avatar action sheet closed with no choice: the caller hears of a failure.
                ValueResultCallback<AvatarActionResult> callback = (ValueResultCallback<AvatarActionResult>) this.target;
                if (callback != null) {
                    callback.onResult(new AvatarActionResult(false));
                }
                return (R) Unit.INSTANCE;
            }
            case 105: {
                // The contacts page's card list controller, over its list (c27) and header (c4m).
                com.ss.android.ugc.aweme.relation.find.contact.ContactsActivity page =
                        (com.ss.android.ugc.aweme.relation.find.contact.ContactsActivity) this.target;
                return (R) new app.feed.RecBigCardController(
                        (app.feed.CreationRecyclerView) page.findViewById(com.zhiliaoapp.musically.tg.R.id.c27),
                        page.getHeaderView());
            }
            case 106:
                // The contacts page's big-card list state, kept for the activity.
                return (R) new ViewModelProvider((ViewModelStoreOwner) this.target).get(BigCardViewModel.class);
            default:
                return null;
        }
    }
}
