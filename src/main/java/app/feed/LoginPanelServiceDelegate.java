/*
 * Forwards each login panel call to the implementation LoginPanelManager.getInstance() returns
 * when an instance is built, adding no behavior; the static instance is the shared entry point.
 */
package app.feed;

import com.ss.android.ugc.aweme.account_api.ILoginPanelService;
import com.ss.android.ugc.aweme.mini_account_impl.LoginPanelManager;

import java.util.Map;

public final class LoginPanelServiceDelegate implements ILoginPanelService {

  public static final LoginPanelServiceDelegate instance = new LoginPanelServiceDelegate();
  /**
   * Captured once per instance and never rechecked; if it is null, every forwarding call throws
   * NullPointerException.
   */
  public final ILoginPanelService delegate = LoginPanelManager.getInstance();

  @Override
  public void showLoginPanel() {
    delegate.showLoginPanel();
  }

  @Override
  public void loginWithParams(Map<String, Object> settings) {
    delegate.loginWithParams(settings);
  }

  @Override
  public void backToFeed() {
    delegate.backToFeed();
  }

  @Override
  public void showOneTapLoginPanel() {
    delegate.showOneTapLoginPanel();
  }

  @Override
  public void showFallbackLoginPanel() {
    delegate.showFallbackLoginPanel();
  }

  @Override
  public boolean hasAvailablePlatforms() {
    // The answer comes from the delegate each time and is not cached here.
    return delegate.hasAvailablePlatforms();
  }

  public LoginPanelServiceDelegate() {

  }
}
