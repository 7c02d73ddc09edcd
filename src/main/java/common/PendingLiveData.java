package common;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.pns.universalpopup.core.once.OneShotObserver;

import app.feed.ChangeListener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Live data whose each new value reaches its observers once: a value set while pending is
 * delivered to the first observer that sees it, and is not replayed on re-subscription.
 */
public class PendingLiveData<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        @SuppressWarnings("unchecked")
        Observer<Object> target = (Observer<Object>) observer;
        super.observe(owner, new OneShotObserver(this, (ChangeListener<Object>) target::onChanged));
    }

    @Override
    public void setValue(T value) {
        pending.set(true);
        super.setValue(value);
    }
}
