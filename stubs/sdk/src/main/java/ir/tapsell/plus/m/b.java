// Stands in for Tapsell Plus's internal ir.tapsell.plus.m.b (error reporting); only logs.
package ir.tapsell.plus.m;

import android.app.Activity;
import android.util.Log;

public class b {
    public static void a(Activity activity, String message, String type) {
        Log.e(type, message);
    }
}
