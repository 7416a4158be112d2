/*
 * Holds the app's custom JPush message permission name as a constant.
 */
package com.bridelin.parent;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.bridelin.parent.permission.JPUSH_MESSAGE";
    }
}
