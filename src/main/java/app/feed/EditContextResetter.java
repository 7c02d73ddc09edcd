/*
 * Clears an EditContext's publish options in place. The marketplace and enabled flags are switched
 * off, the title info is run through PublishContextTransformer, and the marketplace context is
 * dropped.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.edit.EditContext;

public final class EditContextResetter {
    public static final void resetEditContext(EditContext editContext) {
        editContext.publishSetting.allowMarketplace = false;
        editContext.publishSetting.enabled = false;
        editContext.publishTitleInfo = PublishContextTransformer.transform(editContext.publishTitleInfo);
        editContext.marketplaceContext = null;
    }
}
