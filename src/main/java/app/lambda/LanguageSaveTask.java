package app.lambda;

import app.feed.LanguageSaver;

import java.util.concurrent.Callable;

/**
 * Language switch steps run in the background, chosen by index. 1: the saver stores the language
 * (SwitchLanguageMethod, on ThreadPools).
 */
public final class LanguageSaveTask implements Callable<Object> {
    public final Object target;
    public final Object arg;
    public final int index;

    public LanguageSaveTask(Object target, Object arg, int index) {
        this.target = target;
        this.arg = arg;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 1:
                ((LanguageSaver) target).save((String) arg);
                return null;
            default:
                return null;
        }
    }
}
