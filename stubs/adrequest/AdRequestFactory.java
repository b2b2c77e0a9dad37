// Stand-in for the vendor ad SDK: the factory an AdManager.AdConfig hands out for building ad requests.
package adrequest;

import adsdk.AdManager;

/**
 * Holds the config it was made for. No request is ever sent: the stand-in serves no ads.
 */
public class AdRequestFactory {

    public final AdManager.AdConfig config;

    public AdRequestFactory(AdManager.AdConfig config) {
        this.config = config;
    }
}
