// Stands in for Tapsell Plus's internal ir.tapsell.plus.j.a.d (an AdColony ad handler).
package ir.tapsell.plus.j.a;

import com.adcolony.sdk.AdColonyAppOptions;

public class d {
    public d(AdColonyAppOptions options) {
    }
}
