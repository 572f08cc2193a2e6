/*
 * Click handler bound to one list position: it fetches the adapter's listener at click time and
 * passes it the view and that position, doing nothing when no listener is set.
 */
package app.apps;

import android.view.View;

public final class ApplyItemClickListener implements View.OnClickListener {
    public final AppListAdapter owner;
    public final int position;

    public ApplyItemClickListener(AppListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AppListAdapter.OnAppClickListener listener = this.owner.getListener();
        if (listener != null) {
            listener.onItemClick(view, this.position);
        }
    }
}
