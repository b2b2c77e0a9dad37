// Stand-in for the vendor ad SDK: the listener an ad request answers through (AdHelper.getAdv).
package adcore;

/**
 * Receives the answer to one ad request. This stand-in never serves ads: every request that is
 * not cancelled gets onSuccess(null), "no ad info for this slot", on the main thread.
 */
public interface RequestListener {

    void onSuccess(Object result);

    void onError(Exception e);
}
