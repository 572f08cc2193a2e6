package app.ui

import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when the user scrolls a list to its end. Once a page has been asked
 * for, reaching the end again asks for another only once the list has shown another item count
 * (the page came in, or a refresh replaced the list); until then it reports onNoMore (the page is
 * still loading, or the last one brought nothing).
 */
class InfiniteScrollHelper {

    interface OnLoadMoreListener {
        fun onLoadMore()
        fun onNoMore()
    }

    /**
     * Item count when the last page was asked for; -1 before the first and once it has changed.
     */
    private var requestedAtCount = -1

    fun attach(recyclerView: RecyclerView, listener: OnLoadMoreListener) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if ((recyclerView.adapter?.itemCount ?: 0) != requestedAtCount) {
                    requestedAtCount = -1
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState != RecyclerView.SCROLL_STATE_IDLE || recyclerView.canScrollVertically(1)) {
                    return
                }
                val itemCount = recyclerView.adapter?.itemCount ?: 0
                if (itemCount != requestedAtCount) {
                    requestedAtCount = itemCount
                    listener.onLoadMore()
                } else {
                    listener.onNoMore()
                }
            }
        })
    }
}
