/*
 * Click handler that opens the review detail link of the presenter's aweme through SchemeRouter.
 */
package com.ss.android.ugc.aweme.main.homepage.viewholder;

import app.feed.AdDisclaimerPresenter;
import app.feed.SchemeRouter;

import android.text.TextUtils;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.AwemeStatus;

public final class ReviewDetailClickListener implements View.OnClickListener {
    public final AdDisclaimerPresenter presenter;

    public ReviewDetailClickListener(AdDisclaimerPresenter adDisclaimerPresenter) {
        this.presenter = adDisclaimerPresenter;
    }

    @Override
    public final void onClick(View view) {
        AwemeStatus status = this.presenter.aweme.status;
        // A null status, a null review result or an empty detail URL makes the router get an empty
        // string instead; presenter.aweme itself must be non-null.
        SchemeRouter.INSTANCE.open((status == null || status.reviewResult == null || TextUtils.isEmpty(status.reviewResult.detailUrl)) ? "" : status.reviewResult.detailUrl);
    }
}
