// Stands in for Tapsell Plus's internal ir.tapsell.plus.j.a.c (an AdColony ad handler).
package ir.tapsell.plus.j.a;

import com.adcolony.sdk.AdColonyAppOptions;

public class c {
    public c(AdColonyAppOptions options) {
    }
}
