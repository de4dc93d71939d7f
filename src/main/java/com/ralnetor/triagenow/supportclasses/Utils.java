/*
 * Formats epoch milliseconds with the given pattern in the default time zone, using Locale.US
 * symbols.
 */
package com.ralnetor.triagenow.supportclasses;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    public static String getDateInGivenFormat(long millis, String pattern)
    {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }
}
