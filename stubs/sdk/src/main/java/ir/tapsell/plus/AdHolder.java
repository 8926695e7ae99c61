// Stands in for Tapsell Plus's ir.tapsell.plus.AdHolder (the view holder a native ad is shown in).
package ir.tapsell.plus;

public class AdHolder {
}
