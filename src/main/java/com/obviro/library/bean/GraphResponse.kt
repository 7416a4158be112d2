/*
 * Mutable response holder whose two fields both start as null.
 */
package com.obviro.library.bean

import java.util.ArrayList

class GraphResponse {
    var data: Any? = null
    var errors: ArrayList<Map<String, Any>>? = null
}
