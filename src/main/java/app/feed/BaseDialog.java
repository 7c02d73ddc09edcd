/*
 * A dialog page that only forwards its repost source page type to BaseDialogPage.
 */
package app.feed;

public class BaseDialog extends BaseDialogPage {
    public BaseDialog(RepostSourcePageType pageType) {
        super(pageType);
    }
}
