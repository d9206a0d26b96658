/*
 * Shows paged history entries, one item_history row each. A row tap or a delete tap starts a
 * coroutine in the view model, which hands the event on to the screen.
 */
package history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.launchInViewModelScope
import data.HistoryEntry
import translator.voice.language.translate.speak.R

/** History rows: a tap opens the translation in the translator, the delete button removes it. */
class HistoryPagingAdapter(
    private val context: Context,
    private val viewModel: HistoryViewModel
) : PagingDataAdapter<HistoryEntry, HistoryPagingAdapter.Holder>(Diff) {

    /**
     * Each findViewById is followed by !!, so a layout without one of these ids fails while the
     * holder is being built.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val fromLangName = view.findViewById<TextView>(R.id.from_lang_name)!!
        val fromText = view.findViewById<TextView>(R.id.from_text)!!
        val toLangName = view.findViewById<TextView>(R.id.to_lang_name)!!
        val toText = view.findViewById<TextView>(R.id.to_text)!!
        val btnDelete = view.findViewById<View>(R.id.btn_delete)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_history, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // getItem can return null for a position not yet loaded. In that case the row keeps
        // whatever it showed before.
        val item = getItem(position) ?: return
        holder.fromLangName.text = item.translation.from.lang.name
        holder.fromText.text = item.translation.from.text
        holder.toLangName.text = item.translation.to.lang.name
        holder.toText.text = item.translation.to.text
        holder.itemView.setOnClickListener {
            viewModel.launchInViewModelScope { OpenHistoryEntryCoroutine(viewModel, item) }
        }
        holder.btnDelete.setOnClickListener {
            viewModel.launchInViewModelScope { ClearHistoryEntryCoroutine(viewModel, item) }
        }
    }

    /**
     * Rows match by id, and a content change is any difference under the data class's equals of id
     * and translation.
     */
    private object Diff : DiffUtil.ItemCallback<HistoryEntry>() {
        override fun areItemsTheSame(oldItem: HistoryEntry, newItem: HistoryEntry) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: HistoryEntry, newItem: HistoryEntry) = oldItem == newItem
    }
}
