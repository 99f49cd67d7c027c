/*
 * Turns a Casa into JSON with a fresh Gson, then removes the "CodBarrio" key when the neighborhood
 * code is negative. It edits the text through org.json before parsing it back into a Gson tree.
 */
package com.brivezo.mobile.serializer;

import com.brivezo.mobile.helper.DebugLog;
import com.brivezo.mobile.model.api.Casa;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON Serializer: creates the JSON element for a Casa object, leaving out "CodBarrio"
 * when the neighborhood code is negative.
 */
public class CasaSerializer implements JsonSerializer {

    public JsonElement serializeCasa(Casa casa, Type type, JsonSerializationContext context) {

        // A new Gson has no adapters registered, so it never calls back into this serializer; the
        // context goes unused.
        String str = new Gson().toJson(casa);
        try {
            JSONObject jsonObj = new JSONObject(str);
            // For example, a code of -1 removes the key, while 0 keeps it.
            if (casa.getCodeNeighborhood() < 0) {
                jsonObj.remove("CodBarrio");
            }
            JsonElement el = new JsonParser().parse(jsonObj.toString());

            return el;
        } catch (JSONException e) {
            DebugLog.logError("ERROR: " +e.getMessage());
            return new JsonParser().parse(str);
        }
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        // The cast throws ClassCastException if this serializer is registered for a type other
        // than Casa.
        return serializeCasa((Casa)src, typeOfSrc, context);
    }
}
