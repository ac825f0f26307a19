/*
 * Creates the game's JSON arrays and objects through the org.json-backed adapters, either empty or
 * parsed from a string, and lets parse errors surface as JSONException.
 */
package de.obrira.geometryconquer;

import de.obrira.geometryconquer.connectors.json.JSONArray;
import de.obrira.geometryconquer.connectors.json.JSONFactory;
import de.obrira.geometryconquer.connectors.json.JSONObject;

import org.json.JSONException;

class MyJSONFactory implements JSONFactory {
    @Override
    public JSONArray createArray() {
        return new MyJSONArray();
    }

    @Override
    public JSONObject createObject() {
        return new MyJSONObject();
    }

    @Override
    public JSONArray parseArray(String string) throws JSONException {
        return new MyJSONArray(string);
    }

    @Override
    public JSONObject parseObject(String string) throws JSONException {
        return new MyJSONObject(string);
    }
}
