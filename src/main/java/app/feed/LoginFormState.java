/*
 * Plain mutable holder for a login type, a register flag, an optional Boolean override and three
 * flags that start as true.
 */
package app.feed;

public final class LoginFormState {

    public String loginType;
    public boolean isRegister;
    public Boolean stateOverride;
    public boolean enabled = true;
    public boolean visible = true;
    public boolean clickable = true;
}
