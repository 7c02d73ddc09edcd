/*
 * Three gate page kinds; AgeGateParams defaults to REGISTRATION and the stores key their maps by
 * this type.
 */
package app.feed;

public enum AgeGateType {
    REGISTRATION,
    EXISTING,
    EDIT;

    private AgeGateType() {
    }
}
