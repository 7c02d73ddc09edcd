/*
 * Fragment that hosts a date picker for an age gate. The host pushes configuration and feedback in
 * through setConfig and showFeedback, and observes visibility, date and dismiss events from a
 * lazily created view model. Child views are found through a per-id cache, which is cleared when
 * the view is destroyed. showFeedback shows a bottom sheet that cannot be cancelled, an error
 * toast, or runs the callback directly. Several setters are no-ops.
 */
package app.feed;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.zhiliaoapp.musically.tg.R;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DateOfBirthFragment extends Fragment implements PopupViewModel {
    public HashMap _$_findViewCache;
    /**
     * The view model is created on the first getViewModel call, not when the fragment is created.
     */
    public final LazyFactoryValue viewModelHolder = LazyFactory.lazy(new LazyInitializer(this, 59));

    public final PickerEventBus getViewModel() {
        return (PickerEventBus) this.viewModelHolder.getValue();
    }

    /**
     * Caches each lookup by id against the current view. It returns null without caching when
     * there is no view yet. A null lookup is stored but does not count as a hit, so that id is
     * looked up again on the next call.
     */
    public final View findCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public final LiveData observeShown() {
        return getViewModel().boolEvent;
    }

    @Override
    public final LiveData<Date> observeLastShown() {
        return getViewModel().dateEvent;
    }

    @Override
    public final SingleLiveEvent<Unit> getDismissFlow() {
        return getViewModel().unitEvent;
    }

    @Override
    public final void setPopupId(String str) {
    }

    @Override
    public final void setShown(boolean z) {
    }

    @Override
    public final void setBlocking(boolean z) {
    }

    @Override
    public final void setStatus(String str) {
    }

    @Override
    public final void setConfig(AgeGateUiModel ageGateUiModel) {
        // A null config leaves every view unchanged.
        if (ageGateUiModel == null) {
            return;
        }
        String title = ageGateUiModel.getTitle();
        // A null or blank title hides the title view instead of showing empty text; the
        // description follows the same rule.
        if (title != null ? StringUtils.isBlank((CharSequence) title) : true) {
            findCachedView(R.id.bnk).setVisibility(View.GONE);
        } else {
            ((TextView) findCachedView(R.id.bnk)).setText(ageGateUiModel.getTitle());
            findCachedView(R.id.bnk).setVisibility(View.VISIBLE);
        }
        String contentDesc = ageGateUiModel.getContentDesc();
        if (contentDesc == null || StringUtils.isBlank((CharSequence) contentDesc)) {
            findCachedView(R.id.bnj).setVisibility(View.GONE);
        } else {
            ((TextView) findCachedView(R.id.bnj)).setText(ageGateUiModel.getContentDesc());
            findCachedView(R.id.bnj).setVisibility(View.VISIBLE);
        }
        String str = ageGateUiModel.getHeader();
        Iterable iterable = ageGateUiModel.getNavButtons();
        if (iterable != null) {
            for (Object navButton : iterable) {
            }
        }
        // The header is always shown with both side views hidden, and its title is replaced only
        // when the config's header is non-null.
        findCachedView(R.id.bnl).setVisibility(View.VISIBLE);
        if (str != null) {
            ((HeaderLayout) findCachedView(R.id.bnl)).setTitle(str);
        }
        ((HeaderLayout) findCachedView(R.id.bnl)).leftView.setVisibility(View.GONE);
        ((HeaderLayout) findCachedView(R.id.bnl)).rightView.setVisibility(View.GONE);
        ((HeaderLayout) findCachedView(R.id.bnl)).confirmListener = new ConfirmActionHandler(this);
        // A missing lower bound sets the picker to the current date; a missing upper bound caps it
        // at the current time.
        Date date = ageGateUiModel.getLowerBound();
        if (date == null) {
            date = new Date();
        }
        ((DatePickerView) findCachedView(R.id.bx1)).setDate(date);
        Date date2 = ageGateUiModel.getUpperBound();
        if (date2 == null) {
            date2 = new Date();
        }
        Calendar instance = Calendar.getInstance();
        instance.setTime(date2);
        ((DatePickerView) findCachedView(R.id.bx1)).setUpperBoundDate(instance);
    }

    @Override
    public final void showFeedback(FeedbackModel2 feedbackModel2, Function0<Unit> function0) {
        ((LoadingButton) findCachedView(R.id.cof)).reset();
        if (feedbackModel2 != null) {
            DialogModel2 dialogModel = feedbackModel2.dialogModel;
            if (dialogModel != null) {
                List<AgeConfirmOption2> list = dialogModel.options;
                AgeConfirmOption2 firstOption;
                Object obj;
                // The sheet button uses the first option's content. With no list, a null first
                // option or null content, the string resource id is passed instead.
                if (list == null || (firstOption = list.get(0)) == null || (obj = firstOption.optionContent) == null) {
                    obj = R.string.c_u;
                }
                Context context = requireContext();
                BottomSheetBuilder bottomSheetBuilder = new BottomSheetBuilder(context);
                String str = dialogModel.getTitle();
                if (str == null) {
                    str = "";
                }
                bottomSheetBuilder.setTitleText(str);
                bottomSheetBuilder.setMessageText(dialogModel.getMessage());
                // The sheet cannot be dismissed by cancelling. The callback goes to the button row
                // and is not called here.
                bottomSheetBuilder.cancelable = false;
                ButtonRowSectionKt.withButtonRow(bottomSheetBuilder, new FeedbackSheetButtonRow(function0, obj, 3));
                new BottomSheet(bottomSheetBuilder).getDialog().show();
                return;
            }
            ErrorModel errorModel = feedbackModel2.errorModel;
            if (errorModel != null) {
                // An error with no dialog shows a 3000 ms toast and does not run the callback.
                AnchoredPopupToastBuilder toastBuilder = new AnchoredPopupToastBuilder(this);
                toastBuilder.setText(errorModel.getErrorMessage());
                toastBuilder.setDuration(3000L);
                toastBuilder.show();
                return;
            }
        }
        // The callback runs here only when there is no feedback, or feedback with neither a dialog
        // nor an error.
        function0.invoke();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.vn, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            // Clearing drops the destroyed view's children, so later lookups resolve against the
            // next view.
            hashMap.clear();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        LoadingButton actionButton2 = (LoadingButton) findCachedView(R.id.cof);
        // The action button starts disabled; its clicks go to ClickListener and picker changes go
        // to DatePickedListener.
        actionButton2.setEnabled(false);
        findCachedView(R.id.cof).setOnClickListener(new ClickListener(this, 32));
        DatePickerView datePickerView = (DatePickerView) findCachedView(R.id.bx1);
        datePickerView.listener = new DatePickedListener(this);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("platform");
        }
    }
}
