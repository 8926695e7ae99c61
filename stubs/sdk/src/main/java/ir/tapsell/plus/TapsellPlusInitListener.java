// Stands in for Tapsell Plus's ir.tapsell.plus.TapsellPlusInitListener.
package ir.tapsell.plus;

import ir.tapsell.plus.model.AdNetworkError;
import ir.tapsell.plus.model.AdNetworks;

public interface TapsellPlusInitListener {
    void onInitializeSuccess(AdNetworks adNetworks);

    /**
     * The stub TapsellPlus.initialize never calls this; it always reports success.
     */
    void onInitializeFailed(AdNetworks adNetworks, AdNetworkError adNetworkError);
}
