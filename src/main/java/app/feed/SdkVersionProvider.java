/*
 * Registration parameters that also report an integer version.
 */
package app.feed;

public interface SdkVersionProvider extends RegistrationParams {

    int getVersion();
}
