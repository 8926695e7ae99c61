// Stands in for Tapsell Plus's ir.tapsell.plus.model.AdNetworkError.
package ir.tapsell.plus.model;

public class AdNetworkError {
}
