/*
 * Keeps the selected-account list in a JsParamStore that comes from a lazily created delegate,
 * under the key "select_account_list". Both accessors go through getStorage.
 */
package app.feed;

import java.util.List;

public final class AccountListCache {

    public final static LazyFactoryValue accountListLazy$delegate =
            LazyFactory.create(StringTable.lookup(651));

    public static List<?> getSelectAccountList(){
        Object value = getStorage().getParam("select_account_list");
        // Any stored value that is not a List, including an absent one, reads back as null.
        return value instanceof List ? (List<?>) value : null;
    }
    public static void setSelectAccountList(List<?> list){
         getStorage().setParam("select_account_list",list);
    }

    public static JsParamStore getStorage(){
        return (JsParamStore) accountListLazy$delegate.getValue();
    }
}
