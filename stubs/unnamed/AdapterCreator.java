// Part of the Google Mobile Ads stand-in (no ad network here): creates mediation adapters, of
// which there are none.
package unnamed;

public final class AdapterCreator {
}
