/*
 * Maps each of the two roles to its lowercase type string.
 */
package com.obviro.library.bean

enum class Role(val type:String) {
    Parent("parent"), Teacher("teacher")
}
