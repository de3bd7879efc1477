/*
 * Callback that receives an ad error built for a request.
 */
package unnamed;

public interface PayloadListener {
    void onPayload(AdErrorInfo error);
}
