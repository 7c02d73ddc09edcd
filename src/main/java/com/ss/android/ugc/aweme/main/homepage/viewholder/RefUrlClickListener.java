/*
 * Click handler that passes the label model's refUrl to the shared SchemeRouter. The URL is read
 * when the click happens, so changes made to the model afterwards still take effect.
 */
package com.ss.android.ugc.aweme.main.homepage.viewholder;

import app.feed.SchemeRouter;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.AwemeHybridLabelModel;

public final class RefUrlClickListener implements View.OnClickListener {
    public final AwemeHybridLabelModel labelModel;

    public RefUrlClickListener(AwemeHybridLabelModel awemeHybridLabelModel) {
        this.labelModel = awemeHybridLabelModel;
    }

    @Override
    public final void onClick(View view) {
        AwemeHybridLabelModel awemeHybridLabelModel = this.labelModel;
        SchemeRouter.INSTANCE.open(awemeHybridLabelModel.refUrl);
    }
}
