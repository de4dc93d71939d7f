/*
 * Stores company profile fields in the app's private SharedPreferences file named by
 * AppConstants.USER_PREFERENCES. Each setter writes one key and commits synchronously. Each getter
 * re-reads its key, returns "" when the key is absent, and caches the result in the matching
 * field. Because the file is the only real store, separate Company instances see each other's
 * writes. DataParser.parseCompanyData is one writer.
 */
package com.ralnetor.triagenow.beanclasses;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralnetor.triagenow.supportclasses.AppConstants;

public class Company
{
    /**
     * Handle to the shared preference file; every getter and setter goes through it rather than
     * through the cached fields.
     */
    SharedPreferences sharedPreferences;
    private Context context;

    private String company_name,company_address,company_city,company_country,company_note;
    private String company_zip,company_email,company_state,company_text_color,company_logo,company_website,company_phone_number;
    private String company_info1,company_info2,company_about;

    public Company(Context context)
    {
        this.context=context;
        // MODE_PRIVATE keeps the file readable only by this app; every Company opened with this
        // name shares one file.
        sharedPreferences=context.getSharedPreferences(AppConstants.USER_PREFERENCES,Context.MODE_PRIVATE);
    }

    /**
     * Clears every key in the file, not only the company keys, and commit blocks until the empty
     * file is written.
     */
    public void removeUser()
    {
        sharedPreferences.edit().clear().commit();
    }

    public String getCompany_about() {
        // Read on every call, so a value committed through another instance is seen; an absent key
        // yields "".
        company_about=sharedPreferences.getString("company_about","");
        return company_about;
    }

    public void setCompany_about(String company_about) {
        this.company_about = company_about;
        // Pattern shared by all setters: field cache first, then a synchronous commit, so a
        // following getter on any instance sees the new value.
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // SharedPreferences treats a null value passed to putString as removing the key, so a
        // later getter then returns "".
        editor.putString("company_about",company_about);
        editor.commit();
    }

    public String getCompany_info1() {
        // info1, info2, website, logo and text colour are all stored as plain strings with no
        // format checks.
        company_info1=sharedPreferences.getString("company_info1","");
        return company_info1;
    }

    public void setCompany_info1(String company_info1) {
        this.company_info1 = company_info1;
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("company_info1",company_info1);
        editor.commit();
    }

    public String getCompany_info2() {
        company_info2=sharedPreferences.getString("company_info2","");
        return company_info2;
    }

    public void setCompany_info2(String company_info2) {
        this.company_info2 = company_info2;
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("company_info2",company_info2);
        editor.commit();
    }

    public String getCompany_phone_number() {
        company_phone_number=sharedPreferences.getString("company_phone_number","");
        return company_phone_number;
    }

    public void setCompany_phone_number(String company_phone_number) {
        this.company_phone_number = company_phone_number;
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("company_phone_number",company_phone_number);
        editor.commit();
    }

    public String getCompany_website() {
        company_website=sharedPreferences.getString("company_website","");
        return company_website;
    }

    public void setCompany_website(String company_website) {
        this.company_website = company_website;
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("company_website",company_website);
        editor.commit();
    }

    public String getCompany_logo() {
        // The logo is kept as whatever string the server sent; nothing here loads it.
        company_logo=sharedPreferences.getString("company_logo","");
        return company_logo;
    }

    public void setCompany_logo(String company_logo) {
        this.company_logo = company_logo;
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("company_logo",company_logo);
        editor.commit();
    }

    public String getCompany_text_color() {
        company_text_color=sharedPreferences.getString("company_text_color","");
        return company_text_color;
    }

    public void setCompany_text_color(String company_text_color) {
        this.company_text_color = company_text_color;
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("company_text_color",company_text_color);
        editor.commit();
    }

    public String getCompany_email() {
        // The storage key is "company_email_id", not the field name; the getter and setter must
        // keep using the same key.
        company_email=sharedPreferences.getString("company_email_id","");
        return company_email;
    }

    public void setCompany_email(String company_email) {
        this.company_email = company_email;
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // This matches Keys.COMPANY_EMAIL_ID, the JSON key DataParser reads from.
        editor.putString("company_email_id",company_email);
        editor.commit();
    }

    public String getCompany_state() {
        company_state=sharedPreferences.getString("company_state","");
        return company_state;
    }

    public void setCompany_state(String company_state) {
        this.company_state = company_state;
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("company_state",company_state);
        editor.commit();
    }

    public String getCompany_note() {
        company_note=sharedPreferences.getString("company_note","");
        return company_note;
    }

    public void setCompany_note(String company_note) {
        this.company_note = company_note;
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("company_note",company_note);
        editor.commit();
    }

    public String getCompany_zip() {
        // Stored under "company_zip_code", which matches Keys.COMPANY_ZIP_CODE rather than the
        // field name.
        company_zip=sharedPreferences.getString("company_zip_code","");
        return company_zip;
    }

    public void setCompany_zip(String company_zip) {
        // Zip is kept as text, so leading zeros survive.
        this.company_zip = company_zip;
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("company_zip_code",company_zip);
        editor.commit();
    }

    public String getCompany_country() {
        company_country=sharedPreferences.getString("company_country","");
        return company_country;
    }

    public void setCompany_country(String company_country) {
        this.company_country = company_country;
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("company_country",company_country);
        editor.commit();
    }

    public String getCompany_city() {
        company_city=sharedPreferences.getString("company_city","");
        return company_city;
    }

    public void setCompany_city(String company_city) {
        this.company_city = company_city;
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("company_city",company_city);
        editor.commit();
    }

    public String getCompany_address() {
        company_address=sharedPreferences.getString("company_address","");
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("company_address",company_address);
        editor.commit();
    }

    public String getCompany_name() {
        // Keys.COMPANY also maps to "company_name", the JSON field that feeds this value.
        company_name=sharedPreferences.getString("company_name","");
        return company_name;
    }

    /**
     * The parameter is named name, but the stored key is still "company_name".
     */
    public void setCompany_name(String name) {
        this.company_name = name;
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("company_name",name);
        editor.commit();
    }
}
