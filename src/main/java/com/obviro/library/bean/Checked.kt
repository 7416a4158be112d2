/*
 * Wraps an item of any type with a mutable boolean checked flag.
 */
package com.obviro.library.bean

data class Checked<T>(var checked: Boolean, val item: T)
