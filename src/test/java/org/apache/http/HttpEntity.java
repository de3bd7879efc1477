package org.apache.http;

/** Stand-in for a type of Android's legacy Apache HTTP library (not in Robolectric's android-all); see client.HttpClient. */
public interface HttpEntity {
}
