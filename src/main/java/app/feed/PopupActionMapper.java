/*
 * Converts a network popup action into a UniversalPopupAction: the int link type becomes a link
 * target string, the action codes become strings and a callback flag, and the list index becomes
 * the action id.
 */
package app.feed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PopupActionMapper {
    public static UniversalPopupAction toPopupAction(NetworkUniversalPopupAction networkUniversalPopupAction, int index) {
        LinkTarget linkTarget = null;
        List mutableList;
        int linkType = networkUniversalPopupAction.linkType;
        // Codes 0 to 3 map to the four link targets; any other code leaves linkTarget null.
        if (linkType == PopupLinkType.LINK_TYPE_ENUM_INTERNAL.code) {
            linkTarget = LinkTarget.LINK_TYPE_INTERNAL;
        } else if (linkType == PopupLinkType.LINK_TYPE_ENUM_EXTERNAL.code) {
            linkTarget = LinkTarget.LINK_TYPE_EXTERNAL;
        } else if (linkType == PopupLinkType.LINK_TYPE_ENUM_SUB_POPUP.code) {
            linkTarget = LinkTarget.LINK_TYPE_POP;
        } else if (linkType == PopupLinkType.LINK_TYPE_UPGRADE.code) {
            linkTarget = LinkTarget.LINK_TYPE_UPGRADE;
        }
        String str;
        // A missing target and a null target value both yield an empty string.
        if (linkTarget == null || (str = linkTarget.value) == null) {
            str = "";
        }
        List<Integer> actions = networkUniversalPopupAction.actions;
        // True only if the list holds code 0, e.g. actions [0, 1] give true and [1] gives false; a
        // null list gives false.
        boolean hasCallback = actions == null ? false : actions.contains(Integer.valueOf(CallbackActionType.ACTION_TYPE_ENUM_CALLBACK.code));
        if (networkUniversalPopupAction.actions != null) {
            Collection<String> collection = new ArrayList<>(IterableSizes.sizeOrDefault(networkUniversalPopupAction.actions, 10));
            // Each code is stored as its decimal string, so [0, 1] becomes ["0", "1"].
            for (Number number : networkUniversalPopupAction.actions) {
                collection.add(String.valueOf(number.intValue()));
            }
            mutableList = (List) collection;
            if (mutableList == null) {
                mutableList = EmptyList.INSTANCE;
            }
        } else {
            mutableList = EmptyList.INSTANCE;
        }
        // The link goes in as both the second and the tenth argument; index 3 becomes the id "3".
        return new UniversalPopupAction(String.valueOf(index), networkUniversalPopupAction.link, str, networkUniversalPopupAction.extra, networkUniversalPopupAction.operation, networkUniversalPopupAction.dismiss, networkUniversalPopupAction.dismissAll, hasCallback, mutableList, networkUniversalPopupAction.link, networkUniversalPopupAction.callbackType);
    }
}
