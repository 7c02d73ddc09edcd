package app.feed;

import androidx.lifecycle.Observer;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The observers of the locale service's language: each posted LocaleEvent reaches them on the main
 * thread. An observer may remove itself while it is told.
 */
public final class LocaleObservable {
    private final CopyOnWriteArrayList<Observer<? super LocaleEvent>> observers = new CopyOnWriteArrayList<>();

    public void subscribe(Observer<? super LocaleEvent> observer) {
        addObserver(observer);
    }

    public void addObserver(Observer<? super LocaleEvent> observer) {
        if (observer != null) {
            observers.addIfAbsent(observer);
        }
    }

    public void removeObserver(Observer<? super LocaleEvent> observer) {
        observers.remove(observer);
    }

    public void post(LocaleEvent event) {
        MainHandlerHolder.post(() -> {
            for (Observer<? super LocaleEvent> observer : observers) {
                observer.onChanged(event);
            }
        });
    }
}
