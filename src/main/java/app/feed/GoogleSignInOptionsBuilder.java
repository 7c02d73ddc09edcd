package app.feed;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Builder for GoogleSignInOptions objects.
 */
public final class GoogleSignInOptionsBuilder {
  public Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions;
  public Set<Scope> scopes;
  public Account account;
  public boolean idTokenRequested;
  public boolean forceCodeForRefreshToken;
  public boolean serverAuthRequested;
  public String serverClientId;
  public String hostedDomain;
  public String logSessionId;

  /**
   * Constructs an empty builder.
   */
  public GoogleSignInOptionsBuilder() {
    scopes = new HashSet<>();
    extensions = new HashMap<>();
  }

  /**
   * Constructs a builder based on another set of pre-configured options.
   * @param googleSignInOptions the options to copy into the new builder
   */
  public GoogleSignInOptionsBuilder(GoogleSignInOptions googleSignInOptions) {
    // Both collections are replaced below by values taken from googleSignInOptions.
    scopes = new HashSet<>();
    extensions = new HashMap<>();
    Preconditions.checkNotNull(googleSignInOptions);
    // Copies the scopes into a new set, so later additions do not change the given options'
    // collection.
    scopes = new HashSet<>(googleSignInOptions.getScopes());
    serverAuthRequested = googleSignInOptions.isServerAuthCodeRequested();
    forceCodeForRefreshToken = googleSignInOptions.isForceCodeForRefreshToken();
    idTokenRequested = googleSignInOptions.isIdTokenRequested();
    serverClientId = googleSignInOptions.getServerClientId();
    account = googleSignInOptions.getAccount();
    hostedDomain = googleSignInOptions.LFFLLL;
    extensions = GoogleSignInOptions.LB(googleSignInOptions.getExtensions());
    logSessionId = googleSignInOptions.getLogSessionId();
  }

  /**
   * Adds the {@code GoogleSignInOptions.LBL} scope.
   * @return this Builder object
   */
  public final GoogleSignInOptionsBuilder requestEmail() {
    scopes.add(GoogleSignInOptions.LBL);
    return this;
  }

  /**
   * Specifies the scopes that your application requires.
   * @param scope required Scope to be requested
   * @param scopes additional optional scopes to be requested
   * @return this Builder object
   */
  public final GoogleSignInOptionsBuilder requestScopes(Scope scope, Scope... scopes) {
    this.scopes.add(scope);
    // Duplicates collapse because scopes is a set; with no extra arguments only scope is added.
    this.scopes.addAll(Arrays.asList(scopes));
    return this;
  }

  /**
   * Checks that the given server client ID matches the one already set, if any.
   * @param serverClientId the server client ID
   * @return the given server client ID
   */
  public final String requireServerClientId(String serverClientId) {
    // Fails on a null id, or when a different id is already set; the id is returned but never
    // stored here.
    Preconditions.checkNotNull(serverClientId);
    String serverClientId2 = this.serverClientId;
    Preconditions.checkArgument(serverClientId2 == null ? true : serverClientId2.equals(serverClientId),
                                "two different server client ids provided");
    return serverClientId;
  }

  /**
   * Adds the {@code GoogleSignInOptions.L} scope.
   * @return this Builder object
   */
  public final GoogleSignInOptionsBuilder requestProfile() {
    scopes.add(GoogleSignInOptions.L);
    return this;
  }

  /**
   * Returns configured GoogleSignInOptions object.
   */
  public final GoogleSignInOptions build() {
    // When both LCC and LC are present, LC is dropped; with only one of them the set is unchanged.
    if (scopes.contains(GoogleSignInOptions.LCC) && scopes.contains(GoogleSignInOptions.LC)) {
      scopes.remove(GoogleSignInOptions.LC);
    }
    // With an ID token requested, requestEmail adds LBL unless an account is set and no scopes
    // were requested.
    if (idTokenRequested) {
      Account account = this.account;
      if (account == null || !scopes.isEmpty()) {
        requestEmail();
      }
    }
    Set<Scope> set = scopes;
    // The version is always 3, and the scopes are passed as a new ArrayList built from the set.
    return new GoogleSignInOptions(3, new ArrayList<>(set), account, idTokenRequested, serverAuthRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);
  }
}
