/*
 * Gathers the string names shared by server JSON fields and stored preferences. DataParser reads
 * the response fields by these names, and NotifyCallDetailService uses them to build its request.
 * Company's storage keys use the same text for the fields they share.
 */
package com.ralnetor.triagenow.supportclasses;

public class Keys {

                /**
                 * Unlike the rest, INDEX is not final, so any code can reassign it.
                 */
                public static  String INDEX = "index";
                public static final String DATA = "data";
                public static final String NAME = "name";
                public static final String MOBILE = "mobile";
                public static final String OTP_CODE = "otp_code";
                public static final String UNIQUE_ID = "unique_id";
          /**
           * The preference keys below have values that differ from their constant names, e.g.
           * USER_UNIQUE_ID_PREF is "user_id".
           */
          public static final String USER_EMAIL_PREF = "user_email";
            public static final String USER_NAME_PREF = "user_name";
        public static final String USER_MOBILE_PREF = "user_mobile";
    public static final String USER_PROFILE_PREF = "profile_picture";
        public static final String USER_ADDRESS_PREF = "user_address";
    public static final String USER_UNIQUE_ID_PREF = "user_id";

    /**
     * Fields from here through MOBILE_NUMBER are the ones parseUserData checks for.
     */
    public static final String CUSTOMER_ID = "customer_id";
    public static final String FIRST_NAME = "first_name";
    public static final String LAST_NAME = "last_name";
    public static final String ADDRESS = "address";
    public static final String CITY = "city";
    public static final String STATE = "state";
    public static final String COUNTRY = "country";
    public static final String ZIP_CODE = "zip_code";
    /**
     * The constant is named COMPANY, but its value is "company_name".
     */
    public static final String COMPANY = "company_name";
    public static final String COMPANY_ID = "company_id";
    public static final String COMPANY_LOGO = "company_logo";
    public static final String COMPANY_PHONE_NUMBER = "company_phone_number";
    public static final String COMPANY_MOBILE_NUMBER = "company_mobile_number";
    public static final String THEME_COLOR = "theme_color";
    public static final String COMPANY_ADDRESS = "company_address";
    public static final String COMPANY_CITY = "company_city";
    public static final String COMPANY_STATE = "company_state";
    public static final String COMPANY_ZIP_CODE = "company_zip_code";
    /**
     * The same text is Company's storage key for the email.
     */
    public static final String COMPANY_EMAIL_ID = "company_email_id";
    public static final String COMPANY_NOTE = "company_note";
    public static final String COMPANY_COUNTRY = "company_country";
    public static final String COMPANY_ABOUT = "company_about";
    /**
     * Distinct from MOBILE ("mobile") above.
     */
    public static final String MOBILE_NUMBER = "mobile_number";

    /**
     * The following four keys are read only by parseCompanyData.
     */
    public static final String COMPANY_INFO1 = "company_info1";
    public static final String COMPANY_INFO2 = "company_info2";
    public static final String COMPANY_WEBSITE = "company_website";
    public static final String COMPANY_TEXT_COLOR = "company_text_color";
    /**
     * The call timestamps are sent as "yyyy-MM-dd HH:mm:ss" strings; book time carries the start
     * time.
     */
    public static final String CALL_START_TIME = "start_datetime";
    public static final String CALL_END_TIME = "end_datetime";
    public static final String CALL_BOOK_TIME = "book_datetime";

}
