/*
 * Plain holder for a response's status code, headers by name, body text and timestamp.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class NetworkResponse {
    public int responseCode;
    public Map<String, List<String>> headers;
    public String body;
    public long timestamp;
}
