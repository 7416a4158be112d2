/*
 * Chooses which media runtime permissions to request on the running Android version and checks
 * which of them are granted. The get* methods build a fresh request array on every call. The has*
 * and can* checks query grants through ContextCompat or EasyPermissions. Android 13 (TIRAMISU)
 * splits storage reads into image and video permissions, and Android 14 (UPSIDE_DOWN_CAKE) adds
 * partial selected-media access. normalizeVisualMediaGrantResults rewrites a request's grant
 * results so that a partial-selection grant also counts as an image and video grant.
 */
package com.obviro.parent.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

import pub.devrel.easypermissions.EasyPermissions

object MediaPermissionUtils {

    /**
     * Without the JvmName annotations, these getters would compile to getImagePermissions() and
     * the other get* names, the same JVM signatures as the functions below. Each property read
     * runs the function again.
     */
    @get:JvmName("imagePermissionsProp") val imagePermissions get() = getImagePermissions()
    @get:JvmName("imageVideoPermissionsProp") val imageVideoPermissions get() = getImageVideoPermissions()
    @get:JvmName("recordPermissionsProp") val recordPermissions get() = getRecordPermissions()

    fun getImagePermissions(): Array<String> = when {
        // API 34+ asks for full image access together with the partial selected-media permission,
        // so the user can grant either one.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
            )
        }

        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        }

        else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    fun getImageVideoPermissions(): Array<String> = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
            )
        }

        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
            )
        }

        else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * Below Q, WRITE_EXTERNAL_STORAGE is requested along with RECORD_AUDIO. On Q and later, only
     * RECORD_AUDIO is requested.
     */
    fun getRecordPermissions(): Array<String> = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> arrayOf(Manifest.permission.RECORD_AUDIO)
        else -> arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
    }

    /**
     * Returns true on any of three grants: full image access, partial selection on API 34+, or the
     * legacy read-storage permission below API 33.
     */
    fun hasImageAccess(context: Context): Boolean {
        return hasPermission(context, Manifest.permission.READ_MEDIA_IMAGES) ||
            hasSelectedMediaAccess(context) ||
            (
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
                    hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                )
    }

    fun hasImageVideoAccess(context: Context): Boolean {
        // Partial selection or image access alone is enough here, and a grant of video only also
        // returns true.
        return hasImageAccess(context) || hasPermission(context, Manifest.permission.READ_MEDIA_VIDEO)
    }

    /**
     * Stricter than hasImageVideoAccess, because a partial selected-media grant does not count.
     */
    fun hasFullImageVideoAccess(context: Context): Boolean {
        return hasFullImageVideoAccess(Build.VERSION.SDK_INT) { permission ->
            hasPermission(context, permission)
        }
    }

    /**
     * Takes the SDK level and a grant predicate as parameters instead of reading Build and
     * Context. Example: sdkInt 34 with images granted and video denied returns false.
     */
    internal fun hasFullImageVideoAccess(sdkInt: Int, isGranted: (String) -> Boolean): Boolean {
        return if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            isGranted(Manifest.permission.READ_MEDIA_IMAGES) &&
                isGranted(Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    private fun hasSelectedMediaAccess(context: Context): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
            hasPermission(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
    }

    private fun hasPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) ==
            PackageManager.PERMISSION_GRANTED
    }

    fun normalizeVisualMediaGrantResults(
        permissions: Array<String>,
        grantResults: IntArray,
    ): IntArray {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE ||
            permissions.size != grantResults.size
        ) {
            // Returns the caller's own array, not a copy, when the SDK is older or the two arrays
            // differ in length.
            return grantResults
        }

        // Returns the input unchanged when the partial-selection permission was not requested or
        // was not granted.
        val selectedMediaIndex = permissions.indexOf(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        if (selectedMediaIndex < 0 || grantResults[selectedMediaIndex] != PackageManager.PERMISSION_GRANTED) {
            return grantResults
        }

        // Works on a copy so the caller's array is left unmodified. Example: [IMAGES, VIDEO,
        // SELECTED] with [DENIED, DENIED, GRANTED] becomes all GRANTED.
        return grantResults.copyOf().also { normalized ->
            permissions.forEachIndexed { index, permission ->
                if (permission == Manifest.permission.READ_MEDIA_IMAGES ||
                    permission == Manifest.permission.READ_MEDIA_VIDEO
                ) {
                    normalized[index] = PackageManager.PERMISSION_GRANTED
                }
            }
        }
    }

    fun canWriteSharedStorage(context: Context): Boolean {
        // On Q and later this returns true without any permission query.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            EasyPermissions.hasPermissions(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
    }

    fun hasLegacyStorageAccess(context: Context): Boolean {
        // Below Q, both read and write storage permissions must be held.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            EasyPermissions.hasPermissions(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
    }
}
