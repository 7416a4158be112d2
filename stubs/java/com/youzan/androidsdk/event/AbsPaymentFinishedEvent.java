// Stand-in for the YouZan shop SDK: a payment in the shop has finished (never, here: the shop answers unpaid).
package com.youzan.androidsdk.event;

import android.content.Context;

import com.youzan.androidsdk.model.trade.TradePayFinishedModel;

public abstract class AbsPaymentFinishedEvent implements Event {
    public abstract void call(Context context, TradePayFinishedModel model);
}
