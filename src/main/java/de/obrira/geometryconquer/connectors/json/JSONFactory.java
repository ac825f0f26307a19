/*
 * Creates empty JSON arrays and objects or parses text into them; parsing may throw JSONException.
 */
package de.obrira.geometryconquer.connectors.json;

import org.json.JSONException;

public interface JSONFactory {
    JSONArray parseArray(String json) throws JSONException;

    JSONObject parseObject(String json) throws JSONException;

    JSONArray createArray();

    JSONObject createObject();
}
