/*
 * Wraps index-based JSON array access behind an interface so callers never depend on a concrete
 * JSON class. The typed getters and the indexed put can fail with org.json's JSONException.
 */
package de.obrira.geometryconquer.connectors.json;

import org.json.JSONException;

public interface JSONArray {
    boolean getBoolean(int index) throws JSONException;

    int getInt(int index) throws JSONException;

    JSONArray getJSONArray(int index) throws JSONException;

    JSONObject getJSONObject(int index) throws JSONException;

    String getString(int index) throws JSONException;

    int length();

    void put(int index, Object object) throws JSONException;

    void put(Object object);
}
