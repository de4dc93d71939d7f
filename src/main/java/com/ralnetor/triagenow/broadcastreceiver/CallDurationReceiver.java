/*
 * Watches phone-state broadcasts. When the phone returns to idle while
 * SpeakToNurseActivity.isSpeakToNurse is set, it stamps the end time into that activity's static
 * field, clears the flag and starts NotifyCallDetailService to report the call.
 */
package com.ralnetor.triagenow.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.ralnetor.triagenow.activities.SpeakToNurseActivity;
import com.ralnetor.triagenow.services.NotifyCallDetailService;

public class CallDurationReceiver extends BroadcastReceiver {
    static long start_time, end_time;
    static boolean flag;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase("android.intent.action.PHONE_STATE")) {

            if (intent.getStringExtra("state").equals(TelephonyManager.EXTRA_STATE_RINGING)) {

            }

            // Back to idle after a call started from the nurse screen: report the call
            if (intent.getStringExtra("state").equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                // Only calls flagged by the nurse screen are reported; other idle transitions are
                // ignored.
                if (SpeakToNurseActivity.isSpeakToNurse)
                {
                    // The end time must be set before the service starts, because the service
                    // reads this static field when building its request.
                    SpeakToNurseActivity.call_end_time = System.currentTimeMillis();
                    // Clearing the flag first means later idle broadcasts do not start a second
                    // report for the same call.
                    SpeakToNurseActivity.isSpeakToNurse = false;
                    Intent intentCall = new Intent(context, NotifyCallDetailService.class);
                    context.startService(intentCall);
                }
            }
        }
    }
}
