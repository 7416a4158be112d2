// Stand-in for chatkit's CustomAttachment (no registry serves the kit): a custom message attachment written as {"type":..,"data":{..}}.
package com.netease.yunxin.kit.chatkit.model;

import com.netease.nimlib.sdk.v2.message.attachment.V2NIMMessageAttachment;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CustomAttachment extends V2NIMMessageAttachment {
    private final int type;

    protected CustomAttachment(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();

    /** Reads the data of a JSON string that toJsonStr wrote. */
    public void fromJsonStr(String json) {
        try {
            parseData(new JSONObject(json).optJSONObject("data"));
        } catch (JSONException e) {
            parseData(null);
        }
    }

    public String toJsonStr() {
        try {
            return new JSONObject().put("type", type).put("data", packData()).toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /** The text a conversation list or notification shows for this attachment. */
    public abstract String getContent();
}
