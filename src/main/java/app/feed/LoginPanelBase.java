/*
 * Empty base class that has only a public no-argument constructor.
 */
package app.feed;

public class LoginPanelBase {

    public LoginPanelBase() {
    }
}
