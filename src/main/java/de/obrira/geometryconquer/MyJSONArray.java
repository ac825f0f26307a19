/*
 * Adapts org.json's JSONArray to the game's own JSONArray interface by forwarding every call to a
 * wrapped instance. Nested arrays and objects are wrapped in new MyJSONArray or MyJSONObject
 * adapters on each read, and JSONException from org.json passes through unchanged.
 */
package de.obrira.geometryconquer;

import de.obrira.geometryconquer.connectors.json.JSONArray;
import de.obrira.geometryconquer.connectors.json.JSONObject;

import org.json.JSONException;

class MyJSONArray implements JSONArray {
    /**
     * Every method forwards to this instance; the wrapping constructor keeps the given org.json
     * array instead of building a new one.
     */
    private org.json.JSONArray instance;

    MyJSONArray() {
        instance = new org.json.JSONArray();
    }

    MyJSONArray(String string) throws JSONException {
        instance = new org.json.JSONArray(string);
    }

    MyJSONArray(org.json.JSONArray object) {
        instance = object;
    }

    @Override
    public boolean getBoolean(int index) throws JSONException {
        return instance.getBoolean(index);
    }

    @Override
    public int getInt(int index) throws JSONException {
        return instance.getInt(index);
    }

    /**
     * Each call creates a new wrapper, so two reads of the same index give distinct adapter
     * instances.
     */
    @Override
    public JSONArray getJSONArray(int index) throws JSONException {
        return new MyJSONArray(instance.getJSONArray(index));
    }

    @Override
    public JSONObject getJSONObject(int index) throws JSONException {
        return new MyJSONObject(instance.getJSONObject(index));
    }

    @Override
    public String getString(int index) throws JSONException {
        return instance.getString(index);
    }

    @Override
    public int length() {
        return instance.length();
    }

    @Override
    public void put(int index, Object object) throws JSONException {
        instance.put(index, object);
    }

    @Override
    public void put(Object object) {
        instance.put(object);
    }

    @Override
    public String toString() {
        return instance.toString();
    }
}
