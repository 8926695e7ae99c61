// Stands in for the AdColony SDK's com.adcolony.sdk.AdColonyAppOptions (type only). The SDK's
// com.adcolony.sdk.AdColony is deliberately absent, so the Tapsell adapter finds no AdColony.
package com.adcolony.sdk;

public class AdColonyAppOptions {
}
