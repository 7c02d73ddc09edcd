package app.feed;

import java.util.Set;

/** The language codes the app supports, handed to a language switch SwitchLanguageMethod starts. */
public final class LanguageCodesHolder {
    public static final Set<String> codes = LanguageCodeMapper.supportedLanguages;

    private LanguageCodesHolder() {
    }
}
