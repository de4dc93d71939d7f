/*
 * Runs the whole nurse-call path under Robolectric, printing what happens instead of asserting. It
 * first stores a user answer so Company has a phone number. It then launches the activity the
 * manifest names as launcher, taps the button, and broadcasts OFFHOOK then IDLE. Finally it runs
 * the service the receiver started until it stops itself. The steps must run in this order,
 * because the tap sets the static flag that the receiver checks.
 */
package com.ralnetor.triagenow;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.ralnetor.triagenow.supportclasses.DataParser;
import com.ralnetor.triagenow.supportclasses.Keys;
import com.ralnetor.triagenow.supportclasses.ServiceUrls;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/*
 * Starts the app as Android would, under Robolectric, against the save_call stand-in (stubs/SaveCallServer.java):
 * mvn -q test -Dtest=NurseCallExample -Dsave.call.url=http://127.0.0.1:8080/triagenow/index.php/api/save_call/
 */
@RunWith(RobolectricTestRunner.class)
public class NurseCallExample {

    @Test
    @SuppressWarnings("unchecked")
    public void nurseCall() throws Exception {
        // ServiceUrls.SAVE_CALL_URL is a static field, so this assignment redirects every later
        // post in the JVM. The property only overrides the default.
        ServiceUrls.SAVE_CALL_URL = System.getProperty("save.call.url", "http://127.0.0.1:8080/triagenow/index.php/api/save_call/");
        Application app = RuntimeEnvironment.getApplication();

        // 1. the sign-in the app is missing: the server's user answer
        new DataParser().parseUserData(app, new JSONObject().put(Keys.CUSTOMER_ID, "1001").put(Keys.COMPANY_PHONE_NUMBER, "5550100"));

        // 2. the launcher screen, and a tap on "Speak to Nurse"
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is taken from the launch intent, so the example follows whatever activity the
        // manifest marks as launcher. setup() takes it through create, start and resume.
        Activity screen = Robolectric.buildActivity((Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();
        screen.findViewById(R.id.btn_speak_to_nurse).performClick();
        // Robolectric records the dial intent instead of opening a dialer, so with the stored
        // number this prints tel:5550100.
        System.out.println("dialer opened on " + shadowOf(screen).getNextStartedActivity().getData());

        // 3. the phone's part: the call is answered, then hung up
        for (String state : new String[]{TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE})
            app.sendBroadcast(new Intent("android.intent.action.PHONE_STATE").putExtra("state", state));
        // Broadcasts are delivered on the main looper, so idling it is what runs the receiver for
        // both states.
        shadowOf(Looper.getMainLooper()).idle();

        // 4. the service the receiver asked for posts the call to SAVE_CALL_URL
        Intent report = shadowOf(app).getNextStartedService();
        Service service = Robolectric.buildService((Class<Service>) Class.forName(report.getComponent().getClassName()), report)
                .create().startCommand(0, 1).get();
        // The post runs off the main thread, so this polls for up to 500 × 20 ms = 10 s. Each
        // round idles the main looper so work posted back to it can run and stop the service.
        for (int i = 0; i < 500 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Prints false rather than failing when the service has not stopped within the 10 s.
        System.out.println("call posted to " + ServiceUrls.SAVE_CALL_URL + ", service stopped itself: " + shadowOf(service).isStoppedBySelf());
    }
}
