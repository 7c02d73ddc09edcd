package app.feed;

/**
 * Builds prompts from a popup id and version, and receives edit-age actions.
 */
public interface PromptSource extends AgeGateHandler {
  FeedbackModel2 createPrompt(String popupId, int version);

  void handleAction(EditAgeConfig action);
}
