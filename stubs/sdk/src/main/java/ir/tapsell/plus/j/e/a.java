// Stands in for Tapsell Plus's internal ir.tapsell.plus.j.e.a, the base of each ad network adapter
// (the app's ir/tapsell/plus/j/a/b.java extends it).
package ir.tapsell.plus.j.e;

import android.app.Activity;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;

public abstract class a {
    private final Options options = new Options();

    public static class Options {
        // The network's app options; AdColony's are never set here.
        public Object a() {
            return null;
        }
    }

    public void a(AdNetworkEnum network) {
    }

    public abstract boolean a(Activity activity, AdRequestParameters requestParameters, e callback);

    public abstract boolean a(Activity activity, ShowParameter showParameter);

    public void d(String adNetworkKey) {
    }

    public void g(String adNetworkKey) {
    }

    public void h(String adNetworkKey) {
    }

    public Options c() {
        return options;
    }

    public void a(String adNetworkKey, Object handler) {
    }
}
