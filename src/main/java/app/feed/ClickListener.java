package app.feed;

import android.content.DialogInterface;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ClickListener
implements DialogInterface.OnClickListener, View.OnClickListener {
    public RecordPageFragment fragment;
    public Object owner;
    public int index;
    /** A second value the act needs besides owner; null for the two-argument constructor. */
    public Object arg;

    public ClickListener(RecordPageFragment fragment) {
        this.fragment = fragment;
    }

    /** A view click; index picks the act on owner. */
    public ClickListener(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    /** A view click; index picks the act on owner and arg. */
    public ClickListener(Object owner, Object arg, int index) {
        this.owner = owner;
        this.arg = arg;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 104:
                // The upload entrance of the record page.
                ((BaseRecordFragment) owner).openMediaPicker();
                break;
            case 180:
                // A long-press panel item runs its action binder.
                ((TaggedPopupItemConfig) owner).binder.bindView(view);
                break;
            case 183:
                ((LongPressPanelDialog) owner).dismiss();
                break;
            case 188:
                ((LiveLongPressDialog) owner).dismiss();
                break;
            case 32:
                // The date of birth page's submit button (enabled once a date is picked): the
                // submit goes out on the page view model's remaining channel, the boolean one
                // (observeShown); dates and the header's confirm use the other two.
                ((DateOfBirthFragment) owner).getViewModel().boolEvent.setValue(Boolean.TRUE);
                break;
            case 100: {
                // The record page's back button: as a back press, the page may take it first
                // (isInterceptingBack shows the exit dialog when clips exist); otherwise the
                // page's activity closes.
                RecordLogicFragment page = (RecordLogicFragment) owner;
                if (!page.isInterceptingBack()) {
                    android.app.Activity activity = page.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                break;
            }
            case 79: {
                // A tap on the photo title: the panel is armed to expand with the keyboard
                // (setLocked(true), as the toggle) and the title's field takes the keyboard.
                PhotoDescContainer container = (PhotoDescContainer) owner;
                container.setLocked(true);
                KeyboardUtils.showKeyboard(container.titleInput.editText);
                break;
            }
            case 80: {
                // The expand toggle (shown while the panel is collapsed): setLocked(true) arms
                // expandAfterKeyboard, so the keyboard the description opens expands the panel
                // (PhotoDescKeyboardListener.onKeyboardShown).
                PhotoDescContainer container = (PhotoDescContainer) owner;
                container.setLocked(true);
                KeyboardUtils.showKeyboard(container.descInput);
                break;
            }
            case 81: {
                // The collapse button: the keyboard goes and the panel takes the collapsed state
                // (1), as the keyboard listener's hide path does.
                PhotoDescContainer container = (PhotoDescContainer) owner;
                KeyboardUtils.hideKeyboard(container.descInput);
                container.setState(1);
                break;
            }
            case 139:
                // The push banner's drag handle: a click hides the banner by action, as any click
                // on its panel does (ClickDispatcher).
                ((PushPopupWindow) owner).hide(true);
                break;
            case 148:
            case 149:
                // The one-tap login dialog's buttons: no sign-in can be done here, so the dialog
                // closes without one; onDismiss then records the login as failed.
                ((OneTapLoginLongDialog) owner).dismiss();
                break;
            case 150:
            case 151:
                // As 148 and 149, for the short one-tap login dialog.
                ((OneTapLoginShortDialog) owner).dismiss();
                break;
            case 23:
                // The retry button of a Spark skeleton's error page (SparkSkeletonComponent): the
                // page loads again.
                ((RetryCallback) arg).retry();
                break;
            case 30: {
                // The username page's confirm button (cok): the typed name is committed through the
                // set-username API, and its answer goes to the page's success or error channel
                // (observed by ChangeObserver 7 and 6).
                SetUsernameFragment page = (SetUsernameFragment) owner;
                SetUsernameFragmentViewModel model = page.getViewModel();
                SetUserNameApiFactory.createSetUserNameApi()
                        .setUserName(String.valueOf(page.usernameEditText.getText()))
                        .continueWith(task -> {
                            if (task.isFaulted()) {
                                model.errorLiveData.post(task.getError());
                            } else {
                                model.successLiveData.post(task.getResult());
                            }
                            return null;
                        });
                break;
            }
            case 83:
                // The photo cover panel's confirm button (cj5): the title editor is done, so the
                // keyboard goes and the hashtag panel locks, as the panel's onHide does.
                if (((PhotoCoverContainer) owner).presenter != null) {
                    ((PhotoCoverContainer) owner).presenter.hide();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so every button has the same effect as dismissing the
        // dialog.
        RecordPageFragment pageFragment = this.fragment;
        pageFragment.tryOpenOptionsPage((Function1) null);
    }
}
