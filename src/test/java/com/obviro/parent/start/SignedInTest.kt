package com.obviro.parent.start

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import standin.StandInServer

/** A job test's frame: the stand-in server with 小明妈妈 signed in; the screens it opened are destroyed after it. */
abstract class SignedInTest {
    protected val app get() = RuntimeEnvironment.getApplication()
    protected val store get() = StandInServer.store()
    private val opened = ArrayList<ActivityController<*>>()

    @Before
    fun signIn() {
        Host.startServer()
        Host.signIn("13800000001", "password1")
    }

    @After
    fun stop() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        StandInServer.stop()
    }

    /** Creates, starts and resumes the screen the intent names. */
    @Suppress("UNCHECKED_CAST")
    protected fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).also { opened.add(it) }.setup().get()

    /** The list's row at a position, bound by its adapter once it holds count items. */
    @Suppress("UNCHECKED_CAST")
    protected fun row(list: RecyclerView, count: Int, position: Int): View {
        Host.idleUntil { (list.adapter?.itemCount ?: 0) == count }
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
    }

    /** Taps the view that shows the text (or its clickable parent), as a finger on it does. */
    protected fun tap(root: View, text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view = find(root)!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }
}
