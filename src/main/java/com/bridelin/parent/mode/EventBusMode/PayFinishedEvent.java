package com.bridelin.parent.mode.EventBusMode;

/**
 * 支付最终结果反馈
 */
public class PayFinishedEvent {
}
