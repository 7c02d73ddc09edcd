package app.feed;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * An installable language module: the locale it installs, and the install steps it takes part in.
 */
public abstract class LanguageModuleInfo extends EditSession {
    public abstract Locale getLocale();

    /** A language module is named by its locale's tag. */
    @Override
    public String getName() {
        return getLanguageTag();
    }

    /** A language needs no other module. */
    @Override
    public List<EditSession> getDependencies() {
        return Collections.emptyList();
    }

    /** The BCP 47 tag of the locale, e.g. "pt-BR". */
    public String getLanguageTag() {
        return getLocale().toLanguageTag();
    }

    public abstract InstallProgressController getProgressController();

    public abstract void onSetup(InstallConfig config);

    public abstract void onApply(InstallConfig config, InstallException exception);

    public abstract void onFinish(InstallConfig config);
}
