/*
 * Returns the value of LoginDialogController.loadingTag, cast to LoginDialogController.
 */
package app.feed;

public final class DualLoginTaskHolder {
    public static LoginDialogController getDualLoginTask() {
        return ((LoginDialogController) LoginDialogController.loadingTag.getValue());
    }

}
