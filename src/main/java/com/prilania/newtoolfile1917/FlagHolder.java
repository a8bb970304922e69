/*
 * Holds a single public constant Boolean flag whose value is true.
 */
package com.prilania.newtoolfile1917;

public final class FlagHolder {
    public static final Boolean enabled = true;
}
