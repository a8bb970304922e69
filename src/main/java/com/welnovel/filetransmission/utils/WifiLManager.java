package com.welnovel.filetransmission.utils;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.provider.Settings;

/**
 * The receiver's hotspot as QR text, in the Wi-Fi QR format "WIFI:S:ssid;T:WPA;P:key;;", and the
 * sender's side of joining it.
 */
public class WifiLManager {

    public static String getQrText(String ssid, String key) {
        return "WIFI:S:" + ssid + ";T:WPA;P:" + key + ";;";
    }

    /**
     * {ssid, key} of a text made by getQrText.
     */
    public static String[] getSSidAndShareKey(String qrText) {
        String[] result = new String[2];
        for (String field : qrText.substring(qrText.indexOf(':') + 1).split(";")) {
            if (field.startsWith("S:")) {
                result[0] = field.substring(2);
            } else if (field.startsWith("P:")) {
                result[1] = field.substring(2);
            }
        }
        return result;
    }

    public static WifiConfiguration createWifiConfig(String ssid, String pwd) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        config.preSharedKey = "\"" + pwd + "\"";
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        return config;
    }

    /**
     * Apps may not switch Wi-Fi on themselves: opens the Wi-Fi settings for the user.
     */
    public static void openWifi(Context context) {
        context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
