/*
 * Maps integer read states to enum values; from returns null for null or unknown integers.
 */
package com.obviro.parent.bean

enum class TeacherActivityReadStatus(val value: Int) {
    UNREAD(0),
    READ(1),
    UPDATED(2);

    companion object {
        fun from(value: Int?): TeacherActivityReadStatus? = entries.firstOrNull {
            value != null && it.value == value
        }
    }
}
