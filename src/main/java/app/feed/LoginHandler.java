package app.feed;

/**
 * The verification manager's main-thread step: when run, the verification in progress is over and
 * the manager stops counting as verifying.
 */
public final class LoginHandler implements Runnable {
    public final VerificationManager manager;

    public LoginHandler(VerificationManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        this.manager.isVerifying = false;
    }
}
