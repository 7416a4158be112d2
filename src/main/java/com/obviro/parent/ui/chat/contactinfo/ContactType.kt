/*
 * Distinguishes the two kinds of chat contact: a student or a teacher.
 */
package com.obviro.parent.ui.chat.contactinfo

enum class ContactType {
    Student, Teacher
}
