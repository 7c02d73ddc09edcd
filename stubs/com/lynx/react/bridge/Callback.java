// Stand-in for the outside hybrid page framework (Lynx bridge): the script-side callback a native
// method answers through.
package com.lynx.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
