// Stands in for Tapsell Plus's ir.tapsell.plus.AdShowListener.
package ir.tapsell.plus;

public abstract class AdShowListener {
}
