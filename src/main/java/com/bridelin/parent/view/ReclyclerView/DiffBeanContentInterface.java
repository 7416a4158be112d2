/*
 * Items comparable by DiffUtil callbacks: an id for identity, contentEquals for changes.
 */
package com.bridelin.parent.view.ReclyclerView;

public interface DiffBeanContentInterface<T>{

    boolean  contentEquals(T newBean);

    String getCompareId();
}
