/*
 * Checks ConnectionDetector.isConnectingToInternet against Robolectric's shadow
 * ConnectivityManager. The connectivity is built up step by step: only a disconnected Wi-Fi
 * network first, then a connected mobile network added beside it.
 */
package com.ralnetor.triagenow.supportclasses;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

// Online when any network is connected
@RunWith(RobolectricTestRunner.class)
public class ConnectionDetectorTest {

    @Test
    public void onlineOnlyWhileANetworkIsConnected() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removes the networks the shadow starts with, so the first check sees only the network
        // added next.
        shadowOf(connectivity).clearAllNetworks();
        // The arguments are the detailed state, the network type, subtype 0, available, and the
        // state.
        shadowOf(connectivity).addNetwork(ShadowNetwork.newInstance(1), ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // An available but disconnected network alone does not count as online.
        assertFalse(new ConnectionDetector(app).isConnectingToInternet());

        shadowOf(connectivity).addNetwork(ShadowNetwork.newInstance(2), ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // The Wi-Fi network is still disconnected, so one connected network of any type is enough.
        assertTrue(new ConnectionDetector(app).isConnectingToInternet());
    }
}
