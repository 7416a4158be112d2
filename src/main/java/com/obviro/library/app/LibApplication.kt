/*
 * Publishes the application instance and its context through companion properties once onCreate
 * runs. It also frees Glide's memory cache under memory pressure. Every Resources it returns keeps
 * the font scale at 1.0.
 */
package com.obviro.library.app

import android.app.Application
import android.content.Context
import android.content.res.Resources
import com.bumptech.glide.Glide
import kotlin.properties.Delegates

open class LibApplication : Application() {

    companion object {
        @get:JvmName("instanceProp")
        var instance: LibApplication by Delegates.notNull<LibApplication>()
            private set
        @get:JvmName("contextProp")
        var context: Context by Delegates.notNull<Context>()
            private set

        fun getInstance() = instance
        fun getContext() = context

    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        instance = this
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).clearMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // When the UI is hidden, the whole memory cache is dropped before Glide's level-based
        // trim.
        if (TRIM_MEMORY_UI_HIDDEN == level) {
            Glide.get(this).clearMemory()
        }
        Glide.get(this).trimMemory(level)
    }

    // Keeps the font scale at 1.0 regardless of the system setting
    override fun getResources(): Resources {
        var resources = super.getResources()
        val configuration = resources.configuration
        val displayMetrics = resources.displayMetrics
        if (resources != null && configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f
            val context = createConfigurationContext(configuration)
            resources = context.resources
            // With fontScale now 1.0, scaledDensity becomes equal to density, e.g. 3.0 on a
            // 3.0-density display.
            displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale
        }

        return resources
    }

}
