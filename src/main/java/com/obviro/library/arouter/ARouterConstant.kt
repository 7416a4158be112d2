/*
 * Holds route path strings as compile-time constants in a companion object.
 */
package com.obviro.library.arouter

class ARouterConstant {
    companion object {
        const val InputNumberActivity = "/App/InputNumberActivity"
    }
}
