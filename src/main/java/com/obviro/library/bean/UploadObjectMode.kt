/*
 * Serializable wrapper around upload tasks, each a string-keyed map whose values may be null.
 */
package com.obviro.library.bean

import java.io.Serializable

class UploadObjectMode(val tasks: List<Map<String, Any?>>) : Serializable
