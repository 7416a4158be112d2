/*
 * Callback contract delivering a typed success value or a failure message.
 */
package com.bridelin.parent.http;

public interface HttpCallBackInterface<T> {
     abstract void callBackSuccessFunction(T t);

     abstract void callBackFailedFunction(String str);
}
