/*
 * Ids 0 to 2 equal the library BR's; titleRight and titleStr add ids 3 and 4.
 */
package com.prilania.newtoolfile1917;

public class BR {
    public static final int _all = 0;

    public static final int OnClickListener = 1;

    public static final int onClickListener = 2;

    public static final int titleRight = 3;

    public static final int titleStr = 4;
}
