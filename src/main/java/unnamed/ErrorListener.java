/*
 * Callback that receives an error reported as a message string.
 */
package unnamed;

public interface ErrorListener {
    void onError(String message);
}
