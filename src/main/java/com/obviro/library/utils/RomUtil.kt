/*
 * Runs the shell command getprop for the given name and returns the first line of its output; if
 * starting the process or reading fails, it returns an empty string, and the reader and process
 * are released in finally either way.
 */
package com.obviro.library.utils

import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * 通过 getprop 获取 Rom 属性，失败时返回空字符串
 */
internal fun getRomProperty(propName: String): String{
    var reader: BufferedReader? = null
    var process: Process? = null
    var line: String

    try {
        process = Runtime.getRuntime().exec("getprop $propName")
        reader = BufferedReader(InputStreamReader(process.inputStream), 1024)
        // readLine returns null when there is no output; assigning that to the non-null line
        // throws, and the catch below turns it into an empty string.
        line = reader.readLine()
    } catch (e: Exception) {
        e.printStackTrace()
        line = ""
    } finally {
        if (reader != null) {
            reader.close()
        }
        process?.destroy()
    }
    return line
}
