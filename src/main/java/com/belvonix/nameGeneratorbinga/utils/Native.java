/*
 * Holds a name paired with a boolean flag, both fixed by the constructor and exposed read-only
 * through getters.
 */
package com.belvonix.nameGeneratorbinga.utils;

public class Native {
    private String name;
    private boolean isNative;

    public Native(String name, boolean isNative) {
        this.name = name;
        this.isNative = isNative;
    }

    public String getName() {
        return name;
    }

    public boolean isNative() {
        return isNative;
    }
}
