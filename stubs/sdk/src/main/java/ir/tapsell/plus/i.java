// Stands in for Tapsell Plus's internal ir.tapsell.plus.i (class presence check).
package ir.tapsell.plus;

public class i {
    public static boolean b(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
