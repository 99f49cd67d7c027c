/*
 * Reports whether mobile data and Wi-Fi are each connected or connecting, as a FlagPair. It can
 * also build a broadcast receiver that posts that pair to the default EventBus on every broadcast
 * it gets.
 */
package com.brivezo.mobile.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brivezo.mobile.state.FlagPair;

import org.greenrobot.eventbus.EventBus;

public class ConnectivityHelper {
    public BroadcastReceiver createConnectivityReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                EventBus.getDefault().post(getConnectivityState(context));
            }
        };
    }

    /**
     * The first flag is mobile and the second is Wi-Fi. A null context or a missing
     * ConnectivityManager gives false for both.
     */
    public FlagPair getConnectivityState(Context ctx) {
        NetworkInfo mobile;
        NetworkInfo wifi;
        ConnectivityManager connManager = null;
        if (ctx != null) {
            connManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        boolean isMobileConnected = false;
        boolean isWifiConnected = false;
        if (connManager != null) {
            mobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // A network type with no info counts as disconnected.
            isMobileConnected = mobile != null && mobile.isConnectedOrConnecting();
            wifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            isWifiConnected = wifi != null && wifi.isConnectedOrConnecting();
        }
        return new FlagPair(isMobileConnected, isWifiConnected);
    }
}
