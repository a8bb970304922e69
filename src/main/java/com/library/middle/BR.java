/*
 * Integer ids for bindable variable names; these match the ids and names that InnerBrLookup maps.
 */
package com.library.middle;

public class BR {
    public static final int _all = 0;

    public static final int OnClickListener = 1;

    public static final int onClickListener = 2;
}
