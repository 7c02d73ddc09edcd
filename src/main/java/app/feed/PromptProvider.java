package app.feed;

/**
 * Builds a prompt either with default content or from given text.
 */
public interface PromptProvider extends AgeGateHandler {
  FeedbackModel2 createDefaultPrompt();

  FeedbackModel2 createPromptWithText(String params);
}
