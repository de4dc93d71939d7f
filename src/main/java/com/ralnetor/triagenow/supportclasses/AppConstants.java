/*
 * Holds the name of the private preference file that Company opens.
 */
package com.ralnetor.triagenow.supportclasses;

public class AppConstants {
    public static final String USER_PREFERENCES="triagenow_user";
}
