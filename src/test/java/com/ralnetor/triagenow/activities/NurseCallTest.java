/*
 * Checks the nurse-call path against a local HttpServer that records every POST it receives.
 * Before each test, startServer points ServiceUrls.SAVE_CALL_URL at that server and resets the
 * static tap flag. phoneState plays a system PHONE_STATE broadcast and returns whatever service
 * the receiver started. runServiceUntilStopped drives NotifyCallDetailService until it stops
 * itself. The tests cover the full tap-to-report path, the states that must not report, and that
 * the service stops on a failed post.
 */
package com.ralnetor.triagenow.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.ralnetor.triagenow.R;
import com.ralnetor.triagenow.services.NotifyCallDetailService;
import com.ralnetor.triagenow.supportclasses.DataParser;
import com.ralnetor.triagenow.supportclasses.Keys;
import com.ralnetor.triagenow.supportclasses.ServiceUrls;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// The tap on "Speak to Nurse", the receiver on the phone's states, and the call's report
@RunWith(RobolectricTestRunner.class)
public class NurseCallTest {
    /**
     * Must match the path part of the URL set at 373, or the server answers 404 and posts stays
     * empty.
     */
    private static final String PATH = "/triagenow/index.php/api/save_call/";
    /**
     * Static, so it is read once when the class initializes, before any startServer replaces the
     * field. It keeps the URL the app ships with.
     */
    private static final String SERVER_SAVE_CALL_URL = ServiceUrls.SAVE_CALL_URL;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The handler runs on the server's thread while assertions read on the test thread, hence a
     * concurrent list.
     */
    private final List<String> posts = new CopyOnWriteArrayList<>();
    /**
     * Volatile for the same reason; a test sets it to 500 to make the server answer with an error.
     */
    private volatile int answerStatus = 200;
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // The flag is static and outlives a test, so a tap in one test would otherwise make IDLE
        // report in the next.
        SpeakToNurseActivity.isSpeakToNurse = false;
        // Port 0 lets the system pick a free port, which is read back at 373.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(PATH, exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Stored as "METHOD Content-Type body", for example "POST application/json {...}". The
            // body is split off later at the first brace.
            posts.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type") + " " + body);
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(answerStatus, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        ServiceUrls.SAVE_CALL_URL = "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Sends the broadcast the system would send with the given state and idles the main looper so
     * the receiver runs. It returns the next started service's intent, or null if none was
     * started.
     */
    private Intent phoneState(String state) {
        app.sendBroadcast(new Intent("android.intent.action.PHONE_STATE").putExtra("state", state));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedService();
    }

    private boolean runServiceUntilStopped(Intent intent) throws InterruptedException {
        // startCommand(0, 1) passes flags 0 and start id 1, as a first start would.
        NotifyCallDetailService service = Robolectric.buildService(NotifyCallDetailService.class, intent)
                .create().startCommand(0, 1).get();
        // Polls for up to 500 × 20 ms = 10 s, idling the main looper so results posted back to it
        // can reach the service. The result is whether it stopped itself in that time.
        for (int i = 0; i < 500 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(service).isStoppedBySelf();
    }

    @Test
    public void tapDialsTheNurseAndIdleReportsTheCall() throws Exception {
        // Stands for the server's sign-in answer, giving Company the number to dial and the report
        // its customer id.
        new DataParser().parseUserData(app, new JSONObject()
                .put(Keys.CUSTOMER_ID, "C-42").put(Keys.COMPANY_PHONE_NUMBER, "5550100"));
        SpeakToNurseActivity activity = Robolectric.setupActivity(SpeakToNurseActivity.class);
        // Taken before the click, so the recorded start time cannot be earlier than this.
        long beforeTap = System.currentTimeMillis();

        activity.findViewById(R.id.btn_speak_to_nurse).performClick();

        assertTrue(SpeakToNurseActivity.isSpeakToNurse);
        assertTrue(SpeakToNurseActivity.call_start_time >= beforeTap);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100", dial.getDataString());

        // Only IDLE is sent, with no OFFHOOK first; the flag set by the tap is enough for a
        // report.
        Intent started = phoneState(TelephonyManager.EXTRA_STATE_IDLE);
        assertFalse(SpeakToNurseActivity.isSpeakToNurse);
        assertEquals(NotifyCallDetailService.class.getName(), started.getComponent().getClassName());
        assertTrue(runServiceUntilStopped(started));

        assertEquals(1, posts.size());
        assertTrue(posts.get(0).startsWith("POST application/json {"));
        // Parses the JSON body from the first brace, past the method and content type.
        JSONObject call = new JSONObject(posts.get(0).substring(posts.get(0).indexOf('{')));
        // Uses the default time zone, so the assertions hold only if the app formats with the same
        // pattern and zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String start = format.format(new Date(SpeakToNurseActivity.call_start_time));
        assertEquals("C-42", call.getString(Keys.CUSTOMER_ID));
        // Both the booking time and the start time are expected to be the tap's time.
        assertEquals(start, call.getString(Keys.CALL_BOOK_TIME));
        assertEquals(start, call.getString(Keys.CALL_START_TIME));
        // call_end_time is set during the IDLE handling, so it is compared only after the report.
        assertEquals(format.format(new Date(SpeakToNurseActivity.call_end_time)), call.getString(Keys.CALL_END_TIME));
    }

    @Test
    public void theCallGoesToTheServerOverHttps() {
        // Checks the URL captured at 353, not the local server's.
        assertTrue(SERVER_SAVE_CALL_URL.startsWith("https://"));
    }

    @Test
    public void onlyIdleAfterANurseCallStartsTheReport() {
        // IDLE with the flag false starts no service.
        assertNull(phoneState(TelephonyManager.EXTRA_STATE_IDLE));

        SpeakToNurseActivity.isSpeakToNurse = true;
        // RINGING starts nothing even after a tap, and it must leave the flag set for the later
        // IDLE.
        assertNull(phoneState(TelephonyManager.EXTRA_STATE_RINGING));
        assertTrue(SpeakToNurseActivity.isSpeakToNurse);
    }

    @Test
    public void serviceStopsItselfOnAnErrorAnswerOrNoServer() throws Exception {
        // With a 500 answer the service must still stop itself. One recorded post shows the
        // request did reach the server.
        answerStatus = 500;
        assertTrue(runServiceUntilStopped(new Intent(app, NotifyCallDetailService.class)));
        assertEquals(1, posts.size());

        // With nothing listening the post fails to connect, and the service must still stop.
        // stopServer calls stop again afterwards.
        server.stop(0);
        assertTrue(runServiceUntilStopped(new Intent(app, NotifyCallDetailService.class)));
    }
}
