/*
 * Copies fields from a server JSON object into local storage: parseUserData fills User and
 * parseCompanyData fills Company. Each field is written only when its key is present, so absent
 * keys keep their previously stored values. On a JSONException the remaining fields are skipped,
 * but writes made before it stay, since Company's setters commit one at a time. Both methods
 * swallow the exception and give the caller no result.
 */
package com.ralnetor.triagenow.supportclasses;

import android.content.Context;

import com.ralnetor.triagenow.beanclasses.Company;
import com.ralnetor.triagenow.beanclasses.User;

import org.json.JSONException;
import org.json.JSONObject;

public class DataParser {

    /**
     * Several company keys (logo, phone, address, city, state, zip, email, note, country, about)
     * appear here and again in parseCompanyData, so one response can feed both.
     */
    public void parseUserData(Context mContext,JSONObject object)
    {
        User user=new User(mContext);
        try {
            // has() guards each read, so a missing key never throws; getString coerces non-string
            // values such as numbers into text.
            if(object.has(Keys.CUSTOMER_ID))
                user.setCustomerId(object.getString(Keys.CUSTOMER_ID));
            if(object.has(Keys.FIRST_NAME))
                user.setFirstName(object.getString(Keys.FIRST_NAME));
            if(object.has(Keys.LAST_NAME))
                user.setLastName(object.getString(Keys.LAST_NAME));
            if(object.has(Keys.ADDRESS))
                user.setAddress(object.getString(Keys.ADDRESS));
            if (object.has(Keys.CITY))
                user.setCity(object.getString(Keys.CITY));
            if (object.has(Keys.STATE))
                user.setState(object.getString(Keys.STATE));
            if (object.has(Keys.COUNTRY))
                user.setCountry(object.getString(Keys.COUNTRY));
            if (object.has(Keys.ZIP_CODE))
                user.setZipCode(object.getString(Keys.ZIP_CODE));
            // Keys.COMPANY is "company_name", so the company name lands in User.setCompany.
            if (object.has(Keys.COMPANY))
                user.setCompany(object.getString(Keys.COMPANY));
            if (object.has(Keys.COMPANY_ID))
                user.setCompanyId(object.getString(Keys.COMPANY_ID));
            if (object.has(Keys.COMPANY_LOGO))
                user.setCompanyLogo(object.getString(Keys.COMPANY_LOGO));
            if(object.has(Keys.COMPANY_PHONE_NUMBER))
                user.setCompanyPhoneNumber(object.getString(Keys.COMPANY_PHONE_NUMBER));
            // The user's theme colour comes from "theme_color", separate from Company's
            // "company_text_color".
            if (object.has(Keys.THEME_COLOR))
                user.setTheme_color(object.getString(Keys.THEME_COLOR));
            if (object.has(Keys.COMPANY_ADDRESS))
                user.setCompany_address(object.getString(Keys.COMPANY_ADDRESS));
            if (object.has(Keys.COMPANY_CITY))
                user.setCompany_city(object.getString(Keys.COMPANY_CITY));
            if (object.has(Keys.COMPANY_STATE))
                user.setCompany_state(object.getString(Keys.COMPANY_STATE));
            if (object.has(Keys.COMPANY_ZIP_CODE))
                user.setCompany_zip_code(object.getString(Keys.COMPANY_ZIP_CODE));
            if (object.has(Keys.COMPANY_EMAIL_ID))
                user.setCompany_email_id(object.getString(Keys.COMPANY_EMAIL_ID));
            if (object.has(Keys.COMPANY_NOTE))
                user.setCompany_note(object.getString(Keys.COMPANY_NOTE));
            if (object.has(Keys.COMPANY_COUNTRY))
                user.setCompany_country(object.getString(Keys.COMPANY_COUNTRY));
            if (object.has(Keys.COMPANY_ABOUT))
                user.setCompany_about(object.getString(Keys.COMPANY_ABOUT));
            // The company mobile number is copied only into User; parseCompanyData has no matching
            // field.
            if (object.has(Keys.COMPANY_MOBILE_NUMBER))
                user.setCompany_mobile_number(object.getString(Keys.COMPANY_MOBILE_NUMBER));
            // Reads "mobile_number", not Keys.MOBILE ("mobile").
            if (object.has(Keys.MOBILE_NUMBER))
                user.setMobile(object.getString(Keys.MOBILE_NUMBER));
        } catch (JSONException e) {
            // Only a trace is printed; the caller cannot tell that the copy stopped partway.
            e.printStackTrace();
        }
    }

    /**
     * Every field found goes through a Company setter, each doing its own synchronous commit.
     */
    public void parseCompanyData(Context context, JSONObject object)
    {
        // A fresh Company opens the same preference file, so values written here are visible to
        // every other Company instance.
        Company company=new Company(context);
        try
        {
            if(object.has(Keys.COMPANY_PHONE_NUMBER))
                company.setCompany_phone_number(object.getString(Keys.COMPANY_PHONE_NUMBER));
            if(object.has(Keys.COMPANY_INFO1))
                company.setCompany_info1(object.getString(Keys.COMPANY_INFO1));
            if(object.has(Keys.COMPANY_INFO2))
                company.setCompany_info2(object.getString(Keys.COMPANY_INFO2));
            if(object.has(Keys.COMPANY_WEBSITE))
                company.setCompany_website(object.getString(Keys.COMPANY_WEBSITE));
            if(object.has(Keys.COMPANY_ABOUT))
                company.setCompany_about(object.getString(Keys.COMPANY_ABOUT));
            if(object.has(Keys.COMPANY_LOGO))
                company.setCompany_logo(object.getString(Keys.COMPANY_LOGO));
            // Text colour is copied as a raw string; no parsing happens here.
            if(object.has(Keys.COMPANY_TEXT_COLOR))
                company.setCompany_text_color(object.getString(Keys.COMPANY_TEXT_COLOR));
            if(object.has(Keys.COMPANY_STATE))
                company.setCompany_state(object.getString(Keys.COMPANY_STATE));
            // Written under "company_zip_code", the same name as the JSON key.
            if(object.has(Keys.COMPANY_ZIP_CODE))
                company.setCompany_zip(object.getString(Keys.COMPANY_ZIP_CODE));
            if(object.has(Keys.COMPANY_COUNTRY))
                company.setCompany_country(object.getString(Keys.COMPANY_COUNTRY));
            // Stored under "company_email_id", matching this JSON key.
            if(object.has(Keys.COMPANY_EMAIL_ID))
                company.setCompany_email(object.getString(Keys.COMPANY_EMAIL_ID));
            // The name comes from "company_name" through Keys.COMPANY.
            if(object.has(Keys.COMPANY))
                company.setCompany_name(object.getString(Keys.COMPANY));
            if(object.has(Keys.COMPANY_CITY))
                company.setCompany_city(object.getString(Keys.COMPANY_CITY));
            if(object.has(Keys.COMPANY_ADDRESS))
                company.setCompany_address(object.getString(Keys.COMPANY_ADDRESS));
            if(object.has(Keys.COMPANY_NOTE))
                company.setCompany_note(object.getString(Keys.COMPANY_NOTE));
        } catch (JSONException e) {
            // Fields committed before the failing key stay stored.
            e.printStackTrace();
        }
    }
}
