package app.feed;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Host of an account flow. Its pages post to the activity's AccountViewModel: start arguments
 * carry the "next_page" to go to, end arguments end the flow. The page on top sits in the content
 * frame. The first page comes from the launching intent's extras.
 */
public abstract class BaseLoginFlowActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AccountViewModel model = ViewModelLookup.of(this, null).get(AccountViewModel.class);
        model.startArgs.observe(this, this::handleNextPage);
        model.endArgs.observe(this, this::finishFlow);
        if (bundle == null) {
            Intent intent = getIntent();
            handleNextPage(intent != null ? intent.getExtras() : null);
        }
    }

    /**
     * Goes to the page the bundle's "next_page" names; FINISH, or no page, ends the flow with
     * the bundle as its result.
     */
    public void handleNextPage(Bundle bundle) {
        AccountFlowPage next = bundle == null ? AccountFlowPage.FINISH
                : LoginTypeResolver.fromCode(bundle.getInt("next_page", AccountFlowPage.FINISH.code));
        BaseAccountFragment page = next == AccountFlowPage.FINISH ? null : createPage(next, bundle);
        if (page == null) {
            finishFlow(bundle);
            return;
        }
        page.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, page)
                .addToBackStack(next.name())
                .commitAllowingStateLoss();
    }

    /** The fragment that shows the page, or null when this flow has none for it. */
    public BaseAccountFragment createPage(AccountFlowPage page, Bundle bundle) {
        return null;
    }

    /** Ends the flow; a non-null result is handed back to the caller as the result's extras. */
    public void finishFlow(Bundle result) {
        if (result != null) {
            setResult(RESULT_OK, new Intent().putExtras(result));
        } else {
            setResult(RESULT_OK);
        }
        finish();
    }

    /** The page on top, or null when the content frame holds no account page. */
    public BaseAccountFragment getCurrentFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        return fragment instanceof BaseAccountFragment ? (BaseAccountFragment) fragment : null;
    }
}
