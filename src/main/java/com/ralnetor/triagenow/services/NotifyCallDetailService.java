/*
 * Reports one nurse call to the server. On each start command it builds JSON from the stored
 * customer id and SpeakToNurseActivity's static start and end times, formatted as "yyyy-MM-dd
 * HH:mm:ss", then posts it to SAVE_CALL_URL through WebServiceCall. The service stops itself on
 * success, on error or on a JSON failure, so it runs only for the length of one request.
 * CallDurationReceiver sets call_end_time before starting it.
 */
package com.ralnetor.triagenow.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.ralnetor.triagenow.activities.SpeakToNurseActivity;
import com.ralnetor.triagenow.beanclasses.User;
import com.ralnetor.triagenow.supportclasses.INetworkResponse;
import com.ralnetor.triagenow.supportclasses.Keys;
import com.ralnetor.triagenow.supportclasses.ServiceUrls;
import com.ralnetor.triagenow.supportclasses.Utils;
import com.ralnetor.triagenow.supportclasses.WebServiceCall;

import org.json.JSONException;
import org.json.JSONObject;

public class NotifyCallDetailService extends Service
{
    public NotifyCallDetailService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // The request runs from here on every start, so each startService call sends its own
        // report.
        NotifyCallHistory();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Not bindable; the service is used only through startService.
        return null;
    }

    private void NotifyCallHistory()
    {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put(Keys.CUSTOMER_ID,new User(this).getCustomerId());
            // The booking time is filled from call_start_time as well, so book and start carry the
            // same value.
            jsonObject.put(Keys.CALL_BOOK_TIME, Utils.getDateInGivenFormat(SpeakToNurseActivity.call_start_time,"yyyy-MM-dd HH:mm:ss"));
            jsonObject.put(Keys.CALL_START_TIME,Utils.getDateInGivenFormat(SpeakToNurseActivity.call_start_time,"yyyy-MM-dd HH:mm:ss"));
            jsonObject.put(Keys.CALL_END_TIME,Utils.getDateInGivenFormat(SpeakToNurseActivity.call_end_time,"yyyy-MM-dd HH:mm:ss"));

            // Both callbacks stop the service; it ends whether or not the server accepted the
            // data.
            new WebServiceCall(NotifyCallDetailService.this, new INetworkResponse() {
                @Override
                public void onSuccess(String response)
                {
                    stopSelf();
                }

                @Override
                public void onError(String response)
                {
                    stopSelf();
                }
            }).execute(jsonObject,ServiceUrls.SAVE_CALL_URL);
        } catch (JSONException e) {
            // A failed put never sends anything, yet the service still stops.
            e.printStackTrace();
            stopSelf();
        }
    }
}
