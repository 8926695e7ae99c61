// Stands in for Tapsell Plus's internal ir.tapsell.plus.e (logging).
package ir.tapsell.plus;

import android.util.Log;

public class e {
    public static void a(String tag, String message) {
        Log.e(tag, message);
    }
}
