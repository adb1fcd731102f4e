/** Stand-in for UMeng push 6.x (served, but its runtime dependencies are not, so it cannot run here): only the members this app calls. */
package com.umeng.message.entity;

import org.json.JSONObject;

/**
 * A push message; getRaw gives the JSON it was made from.
 */
public class UMessage {
    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
    }

    public JSONObject getRaw() {
        return raw;
    }
}
