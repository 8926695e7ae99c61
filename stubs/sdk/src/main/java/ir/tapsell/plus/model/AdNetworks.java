// Stands in for Tapsell Plus's ir.tapsell.plus.model.AdNetworks.
package ir.tapsell.plus.model;

public class AdNetworks {
}
