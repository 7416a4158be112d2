/*
 * Describes a selectable item whose equality and hash use only id, so two Hobby values with
 * different name or isSelected still match.
 */
package com.obviro.library.bean

data class Hobby(
    var id: String = "",
    var name: String = "",
    var isSelected: Boolean = false,
) {
    override fun equals(other: Any?): Boolean {
        when(other){
            is Hobby -> return other.id == this.id
            null -> return false
        }
        // Any other type reaches Any's reference equality, which cannot match this Hobby.
        return super.equals(other)
    }

    override fun hashCode(): Int = id.hashCode()
}
