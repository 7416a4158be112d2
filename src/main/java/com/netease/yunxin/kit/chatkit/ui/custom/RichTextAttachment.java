/*
 * Models a custom chat attachment with type code 102 that carries a title and a body string.
 * parseData fills both fields from incoming JSON, packData and toJsonStr write them back out, and
 * getContent picks the text to show.
 */
package com.netease.yunxin.kit.chatkit.ui.custom;

import android.text.TextUtils;

import com.netease.yunxin.kit.chatkit.model.CustomAttachment;

import org.json.JSONObject;

public class RichTextAttachment extends CustomAttachment {

  public String title;
  public String body;
  public RichTextAttachment() {
    super(102);
  }

  @Override
  protected void parseData(JSONObject data) {
    // A null object leaves title and body as they were, which is null on a fresh instance.
    if (data == null) {
      return;
    }
    try {
      title = data.optString("title", "");
      body = data.optString("body", "");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public String toJsonStr() {
    String jsonStr = "";
    try {
      JSONObject json = new JSONObject();
      JSONObject data = new JSONObject();
      // Writes the same type code the constructor passes up and nests the packed fields under
      // "data"; any failure yields an empty string.
      json.put("type", 102);
      data.put("title", title);
      data.put("body", body);
      json.put("data", data);

      jsonStr = json.toString();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return jsonStr;
  }

  @Override
  protected JSONObject packData() {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("title", title);
      jsonObject.put("body", body);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return jsonObject;
  }

  @Override
  public String getContent() {
    // Title wins unless it is null or empty: title "" with body "Hi" returns "Hi".
    if (!TextUtils.isEmpty(title)) {
        return title;
    } else {
        return body;
    }
  }
}
