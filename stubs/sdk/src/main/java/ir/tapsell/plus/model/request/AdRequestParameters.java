// Stands in for Tapsell Plus's ir.tapsell.plus.model.request.AdRequestParameters.
package ir.tapsell.plus.model.request;

public class AdRequestParameters {
}
