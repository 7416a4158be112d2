/*
 * Enumerates four sides, in declaration order TOP, LEFT, RIGHT, BOTTOM.
 */
package com.obviro.parent.utils

enum class Position {
    TOP, LEFT, RIGHT, BOTTOM
}
