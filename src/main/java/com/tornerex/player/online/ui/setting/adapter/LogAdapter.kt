/*
 * Shows a list of LogModel entries in a RecyclerView, one plain text row per entry. ListAdapter
 * diffs each submitted list with LogDiffCallBack, and onBindViewHolder passes the item at a
 * position to the holder, which writes its time and status into the row.
 */
package com.tornerex.player.online.ui.setting.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.tornerex.player.online.domain.model.LogModel

class LogAdapter : ListAdapter<LogModel, LogAdapter.ViewHolder>(LogAdapter.LogDiffCallBack()) {

    inner class ViewHolder(val tvLog: MaterialTextView) : RecyclerView.ViewHolder(tvLog) {
        fun bindData(data: LogModel) {
            // A log with time 10:00 and status Connected shows as "[10:00] Connected".
            val formatTextLogAdapter: String = "[${data.time}] ${data.status}"
            tvLog.run {
                text = formatTextLogAdapter
                // The row is built in code with no layout params, so they are set here to make it
                // fill the list's width.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val tvLog = MaterialTextView(parent.context)
        return ViewHolder(tvLog)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }

    class LogDiffCallBack : DiffUtil.ItemCallback<LogModel>() {
        override fun areItemsTheSame(oldItem: LogModel, newItem: LogModel): Boolean {
            // Rows are matched by id. For matched rows, content changes are then checked with
            // LogModel's equals.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: LogModel, newItem: LogModel): Boolean {
            return oldItem == newItem
        }


    }
}
