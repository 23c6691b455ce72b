/*
 * Checks connectivity through the system ConnectivityManager. It returns true only when an active
 * network exists and reports itself connected; with no active network it returns false. In the
 * tests a subject tap opens instructions only when this holds.
 */
package com.belvitra;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetConnet {
    public static class InternetConnection {
        /**
         * Tells whether the device has an active network that is connected.
         */
        public static boolean checkConnection(Context context) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        }
    }
}
