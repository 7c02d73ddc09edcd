package app.feed;

import java.util.Locale;
import java.util.Set;

public interface ModuleInstaller {

    Set<String> getInstalledModules();

    void addListener(InstallListener listener);

    boolean installTask(ModuleTask moduleTask);

    boolean isModuleInstalled(EditSession module);

    boolean isLocaleInstalled(Locale locale);

    /** Whether the locale can be used at once, its language being installed. */
    default boolean supports(Locale locale) {
        return isLocaleInstalled(locale);
    }

    /**
     * Answers for a whole set of module names rather than one EditSession.
     */
    boolean isAllInstalled(Set<String> moduleNames);

    void cancelTask(ModuleTask moduleTask);
}
