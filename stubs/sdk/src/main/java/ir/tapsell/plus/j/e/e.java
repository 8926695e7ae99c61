// Stands in for Tapsell Plus's internal ir.tapsell.plus.j.e.e (an ad network's request callback).
package ir.tapsell.plus.j.e;

public interface e {
}
