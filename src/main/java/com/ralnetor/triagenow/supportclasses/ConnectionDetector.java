/*
 * Reports whether any network on the device is in the CONNECTED state. It uses getAllNetworks on
 * Lollipop and later, and getAllNetworkInfo on older releases. Only the connection state is
 * checked, not whether a server can actually be reached.
 */
package com.ralnetor.triagenow.supportclasses;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

/*
 **** ConnectionDetector Class ****
 * checks whether device is connect to mobile network or wifi or not.
*/

public class ConnectionDetector {

    private Context _context;
    public ConnectionDetector(Context context){
        this._context = context;
    }

    @SuppressWarnings("deprecation")
    public boolean isConnectingToInternet(){
        // Stays false when no network exists or none is connected.
        boolean status=false;
        ConnectivityManager connectivity = (ConnectivityManager)_context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = connectivity.getAllNetworks();
            NetworkInfo networkInfo;
            // Stops at the first connected network; which network it is does not matter.
            for (Network mNetwork : networks) {
                networkInfo = connectivity.getNetworkInfo(mNetwork);
                // getNetworkInfo can return null for a network that went away after
                // getAllNetworks, hence the null check.
                if (networkInfo != null && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    status=true;
                    break;
                }
            }
        }else {
            if (connectivity != null)
            {
                // Pre-Lollipop path; a null array or a null service both leave the status false.
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo anInfo : info) {
                        if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                            status=true;
                            break;
                        }
                    }
                }
            }
        }
          return  status;
    }
}
