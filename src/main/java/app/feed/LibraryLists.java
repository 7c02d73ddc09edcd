package app.feed;

import java.util.Collections;
import java.util.Set;

/**
 * Native library names that loaders treat specially: LIBS_LOGGED names are also handed to
 * FeatureSwitch, LIBS_FK names load without their "fk" marker and LIBS_FK2 names without "fk2". No library of
 * this build is renamed so, so all three are empty; the other fields are the names loaders use.
 */
public final class LibraryLists {
    public static final Set<String> LIBS_LOGGED = Collections.emptySet();
    public static final Set<String> LIBS_FK = Collections.emptySet();
    public static final Set<String> LIBS_FK2 = Collections.emptySet();

    public static final Set<String> reportLibs = LIBS_LOGGED;
    public static final Set<String> reportLibraries = LIBS_LOGGED;
    public static final Set<String> preloadLibraries = LIBS_LOGGED;
    public static final Set<String> preparedLibraries = LIBS_LOGGED;
    public static final Set<String> disabledLibs = LIBS_LOGGED;
    public static final Set<String> reportedLibs = LIBS_LOGGED;
    public static final Set<String> switchLibs = LIBS_LOGGED;
    public static final Set<String> switchedLibraries = LIBS_LOGGED;
    public static final Set<String> externalLibraries = LIBS_LOGGED;
    public static final Set<String> fkLibs = LIBS_FK;
    public static final Set<String> fkLibraries = LIBS_FK;
    public static final Set<String> primaryLibs = LIBS_FK;
    public static final Set<String> fallbackLibs = LIBS_FK;
    public static final Set<String> libsWithFk = LIBS_FK;
    public static final Set<String> fk2Libs = LIBS_FK2;
    public static final Set<String> fk2Libraries = LIBS_FK2;
    public static final Set<String> secondaryLibs = LIBS_FK2;
    public static final Set<String> libsWithFk2 = LIBS_FK2;

    private LibraryLists() {
    }
}
