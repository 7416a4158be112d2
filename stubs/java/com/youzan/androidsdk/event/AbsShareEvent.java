// Stand-in for the YouZan shop SDK: the shop page asks to share a product.
package com.youzan.androidsdk.event;

import android.content.Context;

import com.youzan.androidsdk.model.goods.GoodsShareModel;

public abstract class AbsShareEvent implements Event {
    public abstract void call(Context context, GoodsShareModel model);
}
