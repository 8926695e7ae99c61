// Stands in for Tapsell Plus's ir.tapsell.plus.model.AdNetworkEnum.
package ir.tapsell.plus.model;

public enum AdNetworkEnum {
    AD_COLONY
}
