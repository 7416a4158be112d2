/*
 * Read-only holder pairing a nullable error message with nullable extensions.
 */
package com.obviro.library.bean

class ErrorItem(message: String?, extensions: Extensions?) {
    val message:String? =message
    val extensions: Extensions? = extensions
}
