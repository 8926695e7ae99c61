// Stands in for Tapsell Plus's internal ir.tapsell.plus.j.a.e (an AdColony ad handler).
package ir.tapsell.plus.j.a;

import com.adcolony.sdk.AdColonyAppOptions;

public class e {
    public e(AdColonyAppOptions options) {
    }
}
