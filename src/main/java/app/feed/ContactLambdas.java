package app.feed;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializers of the IM contact store that capture nothing, by number: get$arr$ hands out
 * the one whose index the caller passes, and invoke() makes its value. An index with no body here
 * yields null.
 */
@SuppressWarnings("rawtypes")
public final class ContactLambdas extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int index;

    public ContactLambdas(int index) {
        super(0);
        this.index = index;
    }

    public static ContactLambdas get$arr$(int index) {
        return new ContactLambdas(index);
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 568: {
                // The im_contacts schema (ImContactDao.lazyValue): each column's key with the type
                // of value it stores, as the ParamType the contact merge switches on; the merge writes
                // only the keys found here.
                Map<String, ParamType> schema = new HashMap<>();
                for (UserColumn column : UserColumn.values()) {
                    schema.put(column.key, ParamType.valueOf(column.xType.name()));
                }
                return schema;
            }
            default:
                return null;
        }
    }
}
