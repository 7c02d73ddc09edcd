/*
 * View side of the report dialog: it exposes its view, dismisses itself and accepts a presenter.
 */
package app.feed;

import android.view.View;

public interface ReportDialogHost {
    void dismiss();

    View getView();

    void setPresenter(SearchEventParams presenter);
}
