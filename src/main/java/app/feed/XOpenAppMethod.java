/*
 * Opens a link or another app for a bridge call. handle picks a path by action: 0 opens the schema
 * through tryOpenLink, 1 targets packageName when it is installed and otherwise falls back to
 * tryOpenLink, and any other action fails. Each branch yields a Pair of a success flag and an
 * error message, which becomes an OpenAppResult with code 1 or a failure notification. Throwables
 * from package lookups and activity starts are caught into ResultFailure values and tested with
 * ResultErrorUtils.getError instead of propagating.
 */
package app.feed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import kotlin.Pair;
import kotlin.Unit;

public final class XOpenAppMethod extends OpenAppMethod {

    @Override
    public final void handle(
            XBaseParamModel xBaseParamModel,
            CompletionBlock completionBlock,
            BridgePlatformType platformType2
    ) {
        Context context = null;
        OpenAppParams openAppParams = (OpenAppParams) xBaseParamModel;
        BridgeContext bridgeContext = this.bridgeContext;
        if (bridgeContext != null) {
            context = bridgeContext.getContext();
        }

        if (context == null) {
            // Without a host context nothing can be started, so the call fails before the action
            // is read.
            CompletionUtils.notifyFailure(completionBlock, 0, "Context not provided in host", 4);
            return;
        }
        int action = openAppParams.getAction().intValue();
        String schema = openAppParams.getSchema();
        String packageName = openAppParams.getPackageName();
        Pair<Boolean, String> openPair;
        if (action == 0) {
            openPair = tryOpenLink(context, schema);
        } else if (action == 1) {
            if (packageName != null) {
                // Open the schema in the given package when it is installed
                boolean pkgInstalled = false;
                Object result;
                try {
                    // getPackageInfo throws for a package that is not installed; that case, like a
                    // null result, falls back to tryOpenLink below.
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                    pkgInstalled = packageInfo != null;
                    result = Unit.INSTANCE;
                } catch (Throwable r10) {
                    result = new ResultFailure(r10);
                }

                if (ResultErrorUtils.getError(result) == null && pkgInstalled) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.addFlags(268435456);
                    intent.addCategory("android.intent.category.BROWSABLE");
                    Object startResult;
                    try {
                        // Binding the intent to packageName means only that app may handle the
                        // schema; if it has no matching activity, startActivity throws.
                        intent.setPackage(packageName);
                        intent.setData(Uri.parse(schema));
                        context.startActivity(intent);
                        startResult = Unit.INSTANCE;
                    } catch (Throwable r52) {
                        startResult = new ResultFailure(r52);
                    }

                    Throwable error = ResultErrorUtils.getError(startResult);
                    if (error != null) {
                        EnsureReporter.reportThrowable(error);
                        // A failed start is reported and turned into a failure; unlike the
                        // not-installed case, it is not retried through tryOpenLink.
                        openPair = new Pair<>(false, "No match app instaled. schema: " + schema + ", pkg: " + packageName);
                    } else {
                        openPair = new Pair<>(true, "");
                    }
                } else {
                    openPair = tryOpenLink(context, schema);
                }

            } else {
                // Action 1 without a packageName behaves like action 0.
                openPair = tryOpenLink(context, schema);
            }

        } else {
            openPair = new Pair<>(false, "Failed to open schema: " + schema);
        }

        if (openPair.getFirst()) {
            XBaseModel resultModel = ModelBridgeUtils.createModel(OpenAppResult.class, (String) null);
            ((OpenAppResult) resultModel).setCode(1);
            CompletionUtils.notifySuccess(completionBlock, (XBaseResultModel) resultModel);
        } else {
            CompletionUtils.notifyFailure(completionBlock, 0, openPair.getSecond(), 4);
        }

    }

    /**
     * Starts an activity for schema and returns true with an empty message, or false with a
     * reason. Schemas beginning with intent: are parsed into an Intent; anything else, such as an
     * https or custom-scheme link, is sent as a browsable VIEW intent. Throwables from parsing and
     * starting are captured rather than thrown.
     */
    public static Pair<Boolean, String> tryOpenLink(Context context, String schema) {
        if (schema.startsWith("intent:")) {
            Object outcome;
            try {
                Intent intent = Intent.parseUri(schema, 1);
                intent.addCategory("android.intent.category.BROWSABLE");
                // Clearing the component and selector and stripping the URI-grant flags leave the
                // parsed intent to resolve only by its action, data and browsable category,
                // without passing URI permissions from this app.
                intent.setComponent(null);
                intent.setSelector(null);
                intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                // Only an intent that some activity resolves is started; otherwise the package
                // named in the intent, if any, decides the fallback.
                if (context.getPackageManager().resolveActivity(intent, 65536) != null) {
                    context.startActivity(intent);
                    outcome = Unit.INSTANCE;
                } else {
                    String pkg = intent.getPackage();
                    if (pkg != null) {
                        // No handler installed: send the user to the store page of the package
                        Object result2;
                        try {
                            Uri parse = Uri.parse("market://details?id=" + pkg);
                            context.startActivity(new Intent("android.intent.action.VIEW", parse));
                            result2 = Unit.INSTANCE;
                        } catch (Throwable th2) {
                            result2 = new ResultFailure(th2);
                        }
                        if (ResultErrorUtils.getError(result2) != null) {
                            Uri parse2 = Uri.parse("https://play.google.com/store/apps/details?id=" + pkg);
                            context.startActivity(new Intent("android.intent.action.VIEW", parse2));
                            outcome = Unit.INSTANCE;
                        } else {
                            outcome = null;
                        }
                    } else {
                        String failMessage = "fail to resolve intent schema. schema: " + schema;
                        // An unresolvable intent with no package fails at once with its own
                        // message.
                        return new Pair<>(false, failMessage);
                    }
                }
            } catch (Throwable th) {
                outcome = new ResultFailure(th);
            }

            // A Unit outcome, from a direct start or from the web store page, holds no captured
            // failure and returns success; a ResultFailure returns No match link.
            if (ResultErrorUtils.getError(outcome) == null) {
                return new Pair<>(true, "");
            } else {
                String failMessage = "No match link. schema: " + schema;
                return new Pair<>(false, failMessage);
            }
        } else {
            Object result;
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addFlags(268435456);
                intent.addCategory("android.intent.category.BROWSABLE");
                intent.setData(Uri.parse(schema));
                context.startActivity(intent);
                result = Unit.INSTANCE;
            } catch (Throwable r3) {
                result = new ResultFailure(r3);
            }

            // Any throw while building or starting the VIEW intent, such as no activity handling
            // the link, returns No match link.
            if (ResultErrorUtils.getError(result) == null) {
                return new Pair<>(true, "");
            } else {
                String failMessage = "No match link. schema: " + schema;
                return new Pair<>(false, failMessage);
            }
        }
    }
}
