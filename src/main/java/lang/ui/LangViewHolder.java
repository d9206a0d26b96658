/*
 * Common base for the language list holders; the adapter can bind any item through one abstract
 * bind call.
 */
package lang.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.languages.tasks.LangListItem;

public abstract class LangViewHolder extends RecyclerView.ViewHolder {
    public LangViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(LangListItem item);
}
