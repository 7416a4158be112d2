// Stand-in for the YouZan shop SDK: the trade a payment-finished event is about.
package com.youzan.androidsdk.model.trade;

public class TradePayFinishedModel {
}
