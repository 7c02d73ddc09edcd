/*
 * Callable that checks a URI string against a URL policy and calls the callback exactly once with
 * the outcome. If the main URI fails, the candidates are tried in order, and the first one that
 * passes is reported with its index. If none passes, the main URI is reported as not granted. The
 * callback runs on whichever thread runs call.
 */
package app.feed;

import android.net.Uri;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UriResolveTask<V> implements Callable {
    public UrlPolicyChecker resolver;
    public String uriString;
    public String query;
    public PolicyResultCallback callback;
    public List candidates;

    public UriResolveTask(UrlPolicyChecker urlPolicyChecker, String uriString, String query, PolicyResultCallback permissionCallback, List list) {
        this.resolver = urlPolicyChecker;
        this.uriString = uriString;
        this.query = query;
        this.callback = permissionCallback;
        this.candidates = list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ImagePipeline videoPreloadManager = this.resolver.policy;
        String realUri = this.uriString;
        // A null URI string is parsed as an empty Uri instead of throwing.
        Uri parse = Uri.parse(realUri == null ? "" : realUri);
        String query = this.query;
        PolicyResultCallback permissionCallback = this.callback;
        if (UrlPolicyChecker.checkUrlPolicy(videoPreloadManager, parse, query)) {
            String matchedUri = this.uriString;
            permissionCallback.onResult(new PermissionGrantResult(matchedUri, true));
        } else {
            // Fall back to the first candidate that passes the policy check
            boolean found = false;
            int index = 0;
            // candidates must be non-null once the main check fails.
            for (Object candidate : this.candidates) {
                int nextIndex = index + 1;
                if (index < 0) {
                    MutableListUtils.checkIndexOverflow();
                }
                String candidateUri = (String) candidate;
                UrlPolicyChecker urlPolicyChecker = this.resolver;
                ImagePipeline videoPreloadManager2 = urlPolicyChecker.policy;
                Uri parse2 = Uri.parse(candidateUri == null ? "" : candidateUri);
                if (!UrlPolicyChecker.checkUrlPolicy(videoPreloadManager2, parse2, this.query)) {
                    // index counts the candidates that failed, so it equals the position of the
                    // next one. Example: for [x, y, z] with only y passing, y is reported with
                    // index 1.
                    index = nextIndex;
                } else {
                    // Uses the four-argument result, which adds false and the candidate's index to
                    // the two-argument form.
                    this.callback.onResult(new PermissionGrantResult(candidateUri, true, false, index));
                    found = true;
                    break;
                }
            }
            if (!found) {
                PolicyResultCallback permissionCallback2 = this.callback;
                String failedUri = this.uriString;
                // Reported with the original URI string, not a candidate.
                permissionCallback2.onResult(new PermissionGrantResult(failedUri, false));
            }
        }
        return Unit.INSTANCE;
    }
}
