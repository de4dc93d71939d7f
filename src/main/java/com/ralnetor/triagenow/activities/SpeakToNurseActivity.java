/*
 * Shows the Speak to Nurse screen and, on a tap, opens the dialer on the company's number. The tap
 * leaves isSpeakToNurse and call_start_time in static fields for the phone-state receiver.
 * NurseCallTest expects that receiver to clear the flag and set call_end_time on IDLE.
 */
package com.ralnetor.triagenow.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.ralnetor.triagenow.R;
import com.ralnetor.triagenow.beanclasses.Company;

public class SpeakToNurseActivity extends Activity
{
    public static boolean isSpeakToNurse;
    public static long call_start_time, call_end_time;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speak_to_nurse);

        // The call states reach CallDurationReceiver only with this permission granted
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);

        findViewById(R.id.btn_speak_to_nurse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                isSpeakToNurse = true;
                call_start_time = System.currentTimeMillis();
                // The number is read from preferences at tap time, so a number saved after
                // onCreate is still used.
                Uri number = Uri.parse("tel:" + new Company(SpeakToNurseActivity.this).getCompany_phone_number());
                // ACTION_DIAL only fills in the dialer, and the user places the call.
                startActivity(new Intent(Intent.ACTION_DIAL, number));
            }
        });
    }
}
