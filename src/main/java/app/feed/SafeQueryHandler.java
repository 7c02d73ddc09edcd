package app.feed;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.os.Handler;
import android.os.Looper;

public class SafeQueryHandler extends AsyncQueryHandler {
    @Override
    public Handler createHandler(Looper looper) {
        return new SafeWorkerHandler(this, looper);
    }

    public SafeQueryHandler(ContentResolver cr) {
        super(cr);
    }
}
