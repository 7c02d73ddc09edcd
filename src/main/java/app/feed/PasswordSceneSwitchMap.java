/*
 * Maps PasswordScene values, by ordinal, to small case numbers. Any scene that is not assigned
 * stays 0. For example, CHANGE_PASSWORD is 1 in sceneIndices but 0 in resetSceneIndices.
 */
package app.feed;

public final class PasswordSceneSwitchMap {
    // switch indices for the two reset-password scenes
    public static final int[] resetSceneIndices = new int[PasswordScene.values().length];
    // switch indices for all password scenes
    public static final int[] sceneIndices;

    static {
        resetSceneIndices[PasswordScene.RESET_PASSWORD_FOR_EMAIL.ordinal()] = 1;
        resetSceneIndices[PasswordScene.RESET_PASSWORD_FOR_PHONE.ordinal()] = 2;
        sceneIndices = new int[PasswordScene.values().length];
        sceneIndices[PasswordScene.CHANGE_PASSWORD.ordinal()] = 1;
        sceneIndices[PasswordScene.RESET_PASSWORD_FOR_EMAIL.ordinal()] = 2;
        sceneIndices[PasswordScene.RESET_PASSWORD_FOR_PHONE.ordinal()] = 3;
        sceneIndices[PasswordScene.CREATE_PASSWORD_FOR_PHONE.ordinal()] = 4;
        sceneIndices[PasswordScene.CREATE_PASSWORD_FOR_EMAIL.ordinal()] = 5;
    }
}
