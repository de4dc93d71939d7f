/*
 * Feeds JSON answers to DataParser and checks what lands in the USER_PREFERENCES file. Each key is
 * checked both in the raw file and through the User and Company getters. Partial answers must
 * update only the keys they contain. Company must read its values at call time, and removeUser
 * must empty the whole file.
 */
package com.ralnetor.triagenow.supportclasses;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.ralnetor.triagenow.beanclasses.Company;
import com.ralnetor.triagenow.beanclasses.User;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The server's user and company answers kept in the app's preferences
@RunWith(RobolectricTestRunner.class)
public class DataParserTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The raw file, so stored keys are checked independently of any getter.
     */
    private final SharedPreferences preferences = app.getSharedPreferences(AppConstants.USER_PREFERENCES, Context.MODE_PRIVATE);

    @Test
    public void userAnswerIsStoredUnderItsKeysAndReadBackByCompany() throws Exception {
        // Every key User can write, each given its own value "<key>-value" so a mix-up between two
        // keys shows.
        String[] keys = {Keys.CUSTOMER_ID, Keys.FIRST_NAME, Keys.LAST_NAME, Keys.ADDRESS, Keys.CITY, Keys.STATE,
                Keys.COUNTRY, Keys.ZIP_CODE, Keys.COMPANY, Keys.COMPANY_ID, Keys.COMPANY_LOGO, Keys.COMPANY_PHONE_NUMBER,
                Keys.THEME_COLOR, Keys.COMPANY_ADDRESS, Keys.COMPANY_CITY, Keys.COMPANY_STATE, Keys.COMPANY_ZIP_CODE,
                Keys.COMPANY_EMAIL_ID, Keys.COMPANY_NOTE, Keys.COMPANY_COUNTRY, Keys.COMPANY_ABOUT,
                Keys.COMPANY_MOBILE_NUMBER, Keys.MOBILE_NUMBER};
        JSONObject answer = new JSONObject();
        for (String key : keys)
            answer.put(key, key + "-value");

        new DataParser().parseUserData(app, answer);

        for (String key : keys)
            assertEquals(key + "-value", preferences.getString(key, null));
        assertEquals("customer_id-value", new User(app).getCustomerId());
        Company company = new Company(app);
        // Company's getter names differ from the keys, for example getCompany_email reads
        // COMPANY_EMAIL_ID and getCompany_zip reads COMPANY_ZIP_CODE.
        assertEquals("company_name-value", company.getCompany_name());
        assertEquals("company_phone_number-value", company.getCompany_phone_number());
        assertEquals("company_email_id-value", company.getCompany_email());
        assertEquals("company_zip_code-value", company.getCompany_zip());

        // A second answer with only a first name replaces that value and leaves every other stored
        // key as it was.
        new DataParser().parseUserData(app, new JSONObject().put(Keys.FIRST_NAME, "Ann"));
        assertEquals("Ann", preferences.getString(Keys.FIRST_NAME, null));
        assertEquals("customer_id-value", new User(app).getCustomerId());
        // This company object was built before the second parse and still reads current values.
        assertEquals("company_phone_number-value", company.getCompany_phone_number());
    }

    @Test
    public void companyAnswerIsReadBackAndClearedByRemoveUser() throws Exception {
        // Includes keys no User setter writes, such as COMPANY_INFO1, COMPANY_WEBSITE and
        // COMPANY_TEXT_COLOR.
        String[] keys = {Keys.COMPANY_PHONE_NUMBER, Keys.COMPANY_INFO1, Keys.COMPANY_INFO2, Keys.COMPANY_WEBSITE,
                Keys.COMPANY_ABOUT, Keys.COMPANY_LOGO, Keys.COMPANY_TEXT_COLOR, Keys.COMPANY_STATE, Keys.COMPANY_ZIP_CODE,
                Keys.COMPANY_COUNTRY, Keys.COMPANY_EMAIL_ID, Keys.COMPANY, Keys.COMPANY_CITY, Keys.COMPANY_ADDRESS,
                Keys.COMPANY_NOTE};
        JSONObject answer = new JSONObject();
        for (String key : keys)
            answer.put(key, key + "-value");

        new DataParser().parseCompanyData(app, answer);

        Company company = new Company(app);
        // Listed in the same order as keys, which the loop below compares index by index; keep the
        // two arrays aligned.
        String[] read = {company.getCompany_phone_number(), company.getCompany_info1(), company.getCompany_info2(),
                company.getCompany_website(), company.getCompany_about(), company.getCompany_logo(),
                company.getCompany_text_color(), company.getCompany_state(), company.getCompany_zip(),
                company.getCompany_country(), company.getCompany_email(), company.getCompany_name(),
                company.getCompany_city(), company.getCompany_address(), company.getCompany_note()};
        for (int i = 0; i < keys.length; i++)
            assertEquals(keys[i] + "-value", read[i]);

        new DataParser().parseCompanyData(app, new JSONObject().put(Keys.COMPANY_NOTE, "closed"));
        // The Company built at 624 sees the new note, so its getters read the file on each call
        // instead of caching at construction.
        assertEquals("closed", company.getCompany_note());
        assertEquals("company_website-value", company.getCompany_website());

        company.removeUser();
        // After removeUser a getter gives "", and the file holds no entries at all.
        assertEquals("", company.getCompany_name());
        assertEquals(0, preferences.getAll().size());
    }
}
