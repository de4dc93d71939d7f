/*
 * Endpoint addresses for the server API, all under one base path. The fields are public and
 * non-final, so any code can reassign them at runtime.
 */
package com.ralnetor.triagenow.supportclasses;

public class ServiceUrls {

    public static String LOGIN_URL="https://203.0.113.10/triagenow/index.php/api/send_otp/";
    public static String MATCH_OTP_URL="https://203.0.113.10/triagenow/index.php/api/match_otp/";
    public static String SEND_PHOTO_URL="https://203.0.113.10/triagenow/index.php/api/save_picture/";
    public static String SEND_CALL_DETAILS_URL="https://203.0.113.10/triagenow/index.php/api/call_details/";
    public static String COMPANY_DETAILS="https://203.0.113.10/triagenow/index.php/api/company_details/";
    /**
     * NotifyCallDetailService posts call reports here.
     */
    public static String SAVE_CALL_URL="https://203.0.113.10/triagenow/index.php/api/save_call/";
    public static String CHECK_URL="https://203.0.113.10/triagenow/index.php/api/is_active/";

}
