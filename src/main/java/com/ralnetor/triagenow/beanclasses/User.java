/*
 * Writes each field of the server's user answer as a string into the USER_PREFERENCES file, one
 * setter per key, all through save. Only the customer id is read back here. The other values are
 * read back by Company, which opens the same file, so the Keys constant each setter uses must
 * match the one its Company getter reads. DataParserTest checks that every one of these keys
 * round-trips.
 */
package com.ralnetor.triagenow.beanclasses;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralnetor.triagenow.supportclasses.AppConstants;
import com.ralnetor.triagenow.supportclasses.Keys;

// The signed-in user, kept in the same preferences file as Company, under the keys of the server's answer
public class User
{
    /**
     * Fetched once in the constructor from the given context. Every User built on any context
     * shares the same underlying preferences file.
     */
    SharedPreferences sharedPreferences;

    public User(Context context)
    {
        sharedPreferences=context.getSharedPreferences(AppConstants.USER_PREFERENCES,Context.MODE_PRIVATE);
    }

    /**
     * commit writes to disk before it returns, blocking the calling thread. Each setter commits on
     * its own, so storing a whole answer costs one write per field.
     */
    private void save(String key, String value) {
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString(key,value);
        editor.commit();
    }

    public String getCustomerId() {
        // Gives "" rather than null when no id has been stored.
        return sharedPreferences.getString(Keys.CUSTOMER_ID,"");
    }

    public void setCustomerId(String value) {
        save(Keys.CUSTOMER_ID,value);
    }

    public void setFirstName(String value) {
        save(Keys.FIRST_NAME,value);
    }

    public void setLastName(String value) {
        save(Keys.LAST_NAME,value);
    }

    public void setAddress(String value) {
        save(Keys.ADDRESS,value);
    }

    public void setCity(String value) {
        save(Keys.CITY,value);
    }

    public void setState(String value) {
        save(Keys.STATE,value);
    }

    public void setCountry(String value) {
        save(Keys.COUNTRY,value);
    }

    public void setZipCode(String value) {
        save(Keys.ZIP_CODE,value);
    }

    /**
     * Stored under Keys.COMPANY, which Company reads back through getCompany_name rather than
     * through a getter of the same name.
     */
    public void setCompany(String value) {
        save(Keys.COMPANY,value);
    }

    public void setCompanyId(String value) {
        save(Keys.COMPANY_ID,value);
    }

    public void setCompanyLogo(String value) {
        save(Keys.COMPANY_LOGO,value);
    }

    public void setCompanyPhoneNumber(String value) {
        save(Keys.COMPANY_PHONE_NUMBER,value);
    }

    public void setTheme_color(String value) {
        save(Keys.THEME_COLOR,value);
    }

    public void setCompany_address(String value) {
        save(Keys.COMPANY_ADDRESS,value);
    }

    public void setCompany_city(String value) {
        save(Keys.COMPANY_CITY,value);
    }

    public void setCompany_state(String value) {
        save(Keys.COMPANY_STATE,value);
    }

    public void setCompany_zip_code(String value) {
        save(Keys.COMPANY_ZIP_CODE,value);
    }

    /**
     * Company reads this key back through getCompany_email.
     */
    public void setCompany_email_id(String value) {
        save(Keys.COMPANY_EMAIL_ID,value);
    }

    public void setCompany_note(String value) {
        save(Keys.COMPANY_NOTE,value);
    }

    public void setCompany_country(String value) {
        save(Keys.COMPANY_COUNTRY,value);
    }

    public void setCompany_about(String value) {
        save(Keys.COMPANY_ABOUT,value);
    }

    public void setCompany_mobile_number(String value) {
        save(Keys.COMPANY_MOBILE_NUMBER,value);
    }

    public void setMobile(String value) {
        save(Keys.MOBILE_NUMBER,value);
    }
}
