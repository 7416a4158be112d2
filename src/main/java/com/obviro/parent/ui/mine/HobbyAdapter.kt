/*
 * Lists hobbies as rows with a name and a checkbox, and hands each tap to an optional listener
 * that decides whether the check flips. The adapter shows item.isSelected at bind time but never
 * writes it, so the listener must keep the Hobby list in step with the checkbox.
 */
package com.obviro.parent.ui.mine

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obviro.library.bean.Hobby
import com.obviro.parent.R

class HobbyAdapter(context: Context, private val hobbies: ArrayList<Hobby>) :
    RecyclerView.Adapter<HobbyAdapter.ViewHolder>() {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private var listener: OnItemCheckChangeListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            mInflater.inflate(
                R.layout.item_hobby_check,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return hobbies.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads by the holder's adapter position rather than the passed position.
        hobbies[holder.adapterPosition].run {
            holder.bindView(this)
        }

    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val name: TextView = view.findViewById(R.id.item_hobby_name)
        private val checkBox: CheckBox = view.findViewById(R.id.item_hobby_check)
        fun bindView(item: Hobby) {
            name.text = item.name
            checkBox.isChecked = item.isSelected
            // The listener gets the requested new state and returns whether to accept it; only
            // then is the checkbox toggled, and with no listener set a tap does nothing.
            itemView.setOnClickListener {
                listener?.run {
                    if (onItemCheckChanged(adapterPosition, !checkBox.isChecked)) {
                        checkBox.isChecked = !checkBox.isChecked
                    }
                }
            }
        }

    }

    fun setOnItemCheckChangeListener(listener: OnItemCheckChangeListener) {
        this.listener = listener
    }

    /**
     * Return true to let the row's checkbox change, false to keep it as it is.
     */
    interface OnItemCheckChangeListener {
        fun onItemCheckChanged(position: Int, isChecked: Boolean): Boolean
    }
}
