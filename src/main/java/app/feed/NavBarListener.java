/*
 * Declares four lifecycle callbacks: start, stop, resume and pause.
 */
package app.feed;

public interface NavBarListener {

    void onStart();

    void onStop();

    void onResume();

    void onPause();
}
