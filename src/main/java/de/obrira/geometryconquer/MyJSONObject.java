/*
 * Adapts org.json's JSONObject to the game's own JSONObject interface by forwarding each call to a
 * wrapped instance. Nested values are returned in new adapter objects created on each read, and
 * lookups of missing or wrongly typed keys raise JSONException from org.json.
 */
package de.obrira.geometryconquer;

import de.obrira.geometryconquer.connectors.json.JSONArray;
import de.obrira.geometryconquer.connectors.json.JSONObject;

import org.json.JSONException;

class MyJSONObject implements JSONObject {
    /**
     * Every method forwards to this instance; the wrapping constructor keeps the given org.json
     * object instead of building a new one.
     */
    private org.json.JSONObject instance;

    MyJSONObject() {
        instance = new org.json.JSONObject();
    }

    MyJSONObject(String string) throws JSONException {
        instance = new org.json.JSONObject(string);
    }

    MyJSONObject(org.json.JSONObject object) {
        instance = object;
    }

    @Override
    public boolean getBoolean(String name) throws JSONException {
        return instance.getBoolean(name);
    }

    @Override
    public int getInt(String name) throws JSONException {
        return instance.getInt(name);
    }

    @Override
    public JSONArray getJSONArray(String name) throws JSONException {
        return new MyJSONArray(instance.getJSONArray(name));
    }

    @Override
    public JSONObject getJSONObject(String name) throws JSONException {
        return new MyJSONObject(instance.getJSONObject(name));
    }

    @Override
    public String getString(String name) throws JSONException {
        return instance.getString(name);
    }

    /**
     * Use this before the getters, which throw JSONException for a missing key instead of
     * returning a default.
     */
    @Override
    public boolean has(String name) {
        return instance.has(name);
    }

    @Override
    public void put(String name, Object object) throws JSONException {
        instance.put(name, object);
    }

    /**
     * Returns org.json's serialized text, so the output can be parsed back with
     * MyJSONFactory.parseObject.
     */
    @Override
    public String toString() {
        return instance.toString();
    }
}
