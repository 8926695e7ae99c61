// Stands in for Tapsell Plus's ir.tapsell.plus.model.show.ShowParameter.
package ir.tapsell.plus.model.show;

public class ShowParameter {
}
