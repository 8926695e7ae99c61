// Stands in for the Tapsell Plus ad SDK's entry point (ir.tapsell.plus.TapsellPlus), which no
// registry serves. Initialisation succeeds; no ad is ever served.
package ir.tapsell.plus;

import android.app.Activity;
import android.view.ViewGroup;

import ir.tapsell.plus.model.AdNetworks;

public class TapsellPlus {

    public static void initialize(Activity activity, String appKey, TapsellPlusInitListener listener) {
        listener.onInitializeSuccess(new AdNetworks());
    }

    public static AdHolder createAdHolder(Activity activity, ViewGroup container, int layoutId) {
        return new AdHolder();
    }

    // Every request answers "no ad" through the callback's error path.
    public static void requestNativeAd(Activity activity, String zoneId, AdRequestCallback callback) {
        callback.error("No ad available");
    }

    public static void showNativeAd(Activity activity, String responseId, AdHolder holder, AdShowListener listener) {
    }

    public static void destroyNativeBanner(Activity activity, String responseId) {
    }
}
