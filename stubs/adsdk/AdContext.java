// Stand-in for the vendor ad SDK: the app-side context an AdManager.AdConfig creates (AdHelper.AdContextHolder).
package adsdk;

/**
 * Marker for the app's context holder; the stand-in reads nothing from it.
 */
public interface AdContext {
}
