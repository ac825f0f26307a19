/*
 * Wraps key-based JSON object access. Since the typed getters and put may throw JSONException,
 * callers can test a key with has first.
 */
package de.obrira.geometryconquer.connectors.json;

import org.json.JSONException;

public interface JSONObject {
    boolean getBoolean(String key) throws JSONException;

    int getInt(String key) throws JSONException;

    JSONArray getJSONArray(String key) throws JSONException;

    JSONObject getJSONObject(String key) throws JSONException;

    String getString(String key) throws JSONException;

    boolean has(String key);

    void put(String key, Object object) throws JSONException;
}
