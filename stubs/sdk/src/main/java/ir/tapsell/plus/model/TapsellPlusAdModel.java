// Stands in for Tapsell Plus's ir.tapsell.plus.model.TapsellPlusAdModel (an ad response). Java, so
// Kotlin reads it both as .responseId and .getResponseId().
package ir.tapsell.plus.model;

public class TapsellPlusAdModel {
    private String responseId;

    public String getResponseId() {
        return responseId;
    }
}
