/*
 * Calls a(AdNetworkEnum.AD_COLONY) when constructed. Both a overloads return false, and log, when
 * i.b rejects the AdColony class name. Hooks d, g and h each call the parent first, then read
 * AdColonyAppOptions from c().a() and pass a new c, d or e built from those options to a(key,
 * ...).
 */
package ir.tapsell.plus.j.a;

import android.app.Activity;

import com.adcolony.sdk.AdColonyAppOptions;

import ir.tapsell.plus.i;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;

public class b extends ir.tapsell.plus.j.e.a {
    /**
     * Replaced by each of d, g and h, so it holds the options from the latest of those calls.
     */
    AdColonyAppOptions adColonyAppOptions;
    public b() {
        a(AdNetworkEnum.AD_COLONY);
    }

    // Fails when the AdColony SDK is not on the classpath
    @Override
    public boolean a(Activity activity, AdRequestParameters requestParameters, ir.tapsell.plus.j.e.e callback) {
        // callback and requestParameters are not used, so true means only that this check passed.
        if (!i.b("com.adcolony.sdk.AdColony")) {
            ir.tapsell.plus.e.a("AdColonyImp", "adcolony imp error");
            return false;
        }
        return true;
    }

    @Override
    public boolean a(Activity activity, ShowParameter showParameter) {
        if (!i.b("com.adcolony.sdk.AdColony")) {
            ir.tapsell.plus.e.a("AdColonyImp", "adcolony imp error");
            // Unlike the request path, a show failure also calls m.b.a with the activity and the
            // PLUS_SHOW_ERROR tag.
            ir.tapsell.plus.m.b.a(activity, "adcolony imp error", "PLUS_SHOW_ERROR");
            return false;
        }
        return true;
    }

    @Override
    public void d(String adNetworkKey) {
        super.d(adNetworkKey);
        // The cast throws ClassCastException if c().a() returns something other than
        // AdColonyAppOptions.
        adColonyAppOptions = (AdColonyAppOptions) c().a();

        a(adNetworkKey, new c(adColonyAppOptions));
    }

    @Override
    public void g(String adNetworkKey) {
        super.g(adNetworkKey);
        adColonyAppOptions = (AdColonyAppOptions) c().a();

        a(adNetworkKey, new d(adColonyAppOptions));
    }

    @Override
    public void h(String adNetworkKey) {
        super.h(adNetworkKey);
        adColonyAppOptions = (AdColonyAppOptions) c().a();

        a(adNetworkKey, new e(adColonyAppOptions));
    }
}
