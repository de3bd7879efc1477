package org.apache.http.client;

/**
 * Stand-in for a type of Android's legacy Apache HTTP library, which Robolectric's android-all lacks. Volley names
 * this type and org.apache.http.{StatusLine, HttpEntity, HttpResponse} in code for old SDKs, and the JVM's verifier
 * must find them to load Volley. Nothing calls them: on this SDK Volley uses HttpURLConnection.
 */
public interface HttpClient {
}
