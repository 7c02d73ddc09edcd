/*
 * View callback contract declaring two step hooks, onFirstStep and onSecondStep.
 */
package app.feed;

public interface TwoStepActionListener extends BaseView {
    void onFirstStep();
    
    void onSecondStep();
}
