/*
 * Holds the login token in memory and persists it through Preference under "kong", moving over any
 * value still stored under "token".
 */
package com.obviro.library.business

import com.obviro.library.utils.Preference

object UserManager {

    private var mToken: String? = null

    fun getUserToken(): String {
        // An empty cached token counts as unset, so preferences are read again on every call until
        // a non-empty token exists.
        if (mToken.isNullOrEmpty()) {
            // A token stored under the old "token" key is moved to the "kong" key
            var token by Preference("token", "")
            var kong by Preference("kong", "")

            if (token.isEmpty()) {
                mToken = kong
            } else {
                mToken = token
                kong = token
                Preference("", "").clearPreference("token")
            }
        }
        return mToken ?: ""
    }

    fun setUserToken(value: String) {
        // The cache is set first, so later getUserToken calls return it without reading
        // preferences.
        mToken = value
        var kong by Preference("kong", "")
        kong = value
    }
}
