/*
 * Generic holder pairing a string code with a payload of type T.
 */
package com.bridelin.parent.mode;

public class BaseMode<T> {

    public String code;
    public T data;

}
