package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Run by PhoneCallback once the server accepted the new password for the phone account of a
 * PasswordSetupFragment. What the page does next for a phone account is not shown anywhere in the
 * tree, so the answer is not acted on here.
 */
public final class CodeCallback implements Function1<ApiResponse, Unit> {

    public CodeCallback(PasswordSetupFragment fragment) {
    }

    @Override
    public Unit invoke(ApiResponse response) {
        return Unit.INSTANCE;
    }
}
