package com.zenrivan.shop.base;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

/**
 * Base of every presenter: holds the view and reads the server envelope
 * {"code":"0","msg":"…","data":{…}}.
 */
public class BasePresenter<V extends BaseView> {

    /**
     * Null before attachView and after detachView. Check it before using it from an answer that
     * comes back late.
     */
    protected V mView;

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }

    /**
     * "code" of the response as text (a number 0 gives "0"), or null when missing.
     */
    public String getCode(String json) {
        // Throws on malformed text, and also when the root is not an object.
        JsonElement code = JsonParser.parseString(json).getAsJsonObject().get("code");
        if (code == null || code.isJsonNull()) {
            return null;
        }
        // "code":0 and "code":"0" both give "0", so compare codes as strings.
        return code.isJsonPrimitive() ? code.getAsString() : code.toString();
    }

    /**
     * Server message, read from "msg" or else "message"; "" when neither is there.
     */
    public String getMessage(String json) {
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        // msg wins when both keys are present.
        JsonElement message = object.get("msg");
        if (message == null || message.isJsonNull()) {
            message = object.get("message");
        }
        if (message == null || message.isJsonNull()) {
            return "";
        }
        return message.isJsonPrimitive() ? message.getAsString() : message.toString();
    }

    /**
     * JSON text of the top-level "data".
     */
    public String getData(String json) {
        return getData(json, "data");
    }

    /**
     * JSON text of the field key of the object json; strings keep their quote marks. "" when missing.
     */
    public String getData(String json, String key) {
        JsonElement value = JsonParser.parseString(json).getAsJsonObject().get(key);
        // Unlike getJson, {"data":"ok"} gives "ok" with its quotes, and a JSON null gives the text
        // null.
        return value == null ? "" : value.toString();
    }

    /**
     * Value of key, looked up at the top level and then inside "data". Primitives come back as
     * plain text, objects and arrays as JSON text, and a missing key as "".
     */
    public String getJson(String json, String key) {
        JsonElement root = JsonParser.parseString(json);
        // Unlike the other readers, a root that is not an object gives "" here instead of
        // throwing. Malformed text still throws.
        if (!root.isJsonObject()) {
            return "";
        }
        JsonElement value = root.getAsJsonObject().get(key);
        // The top level wins: a key present in both places is read from the top.
        if (value == null) {
            JsonElement data = root.getAsJsonObject().get("data");
            if (data != null && data.isJsonObject()) {
                value = data.getAsJsonObject().get(key);
            }
        }
        if (value == null || value.isJsonNull()) {
            return "";
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /**
     * Decodes json with Gson; a JsonSyntaxException reaches the listener's onError through BaseModel.
     */
    public <T> T getObject(String json, Type type) {
        // Uses a new Gson each call. Empty json gives null, which is what a missing key from
        // getData becomes.
        return new Gson().fromJson(json, type);
    }
}
