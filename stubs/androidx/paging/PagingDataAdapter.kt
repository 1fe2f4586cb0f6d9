// Stand-in for androidx paging-runtime (not served): a RecyclerView adapter fed with PagingData through paging-common's PagingDataPresenter.
package androidx.paging

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * diffCallback and workerDispatcher are taken but never used in this stub, and each paging update
 * ends in notifyDataSetChanged; the androidx PagingDataAdapter diffs pages with the callback on
 * the worker dispatcher and sends item-level insert, remove and change notifications.
 */
abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder> @JvmOverloads constructor(
    @Suppress("unused") private val diffCallback: DiffUtil.ItemCallback<T>,
    mainDispatcher: CoroutineContext = Dispatchers.Main,
    @Suppress("UNUSED_PARAMETER") workerDispatcher: CoroutineContext = Dispatchers.Default,
) : RecyclerView.Adapter<VH>() {

    private val presenter = object : PagingDataPresenter<T>(mainDispatcher) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
            if (inGetItem) handler.post { shown(); notifyDataSetChanged() } else { shown(); notifyDataSetChanged() }
        }
    }
    private var submitJob: Job? = null

    suspend fun submitData(pagingData: PagingData<T>) = presenter.collectFrom(pagingData)

    fun submitData(lifecycle: Lifecycle, pagingData: PagingData<T>) {
        submitJob?.cancel()
        submitJob = lifecycle.coroutineScope.launch { presenter.collectFrom(pagingData) }
    }

    fun retry() = presenter.retry()

    fun refresh() = presenter.refresh()

    // Reading an item can load the next page at once; what that reports is posted, not run in the middle of a layout,
    // and until then the list keeps the count it was last told (rows gone meanwhile read as placeholders).
    private var inGetItem = false
    private var count = 0
    private fun shown() { count = presenter.size }
    private val handler = android.os.Handler(android.os.Looper.getMainLooper())
    private val wrapped = HashMap<(CombinedLoadStates) -> Unit, (CombinedLoadStates) -> Unit>()

    protected fun getItem(position: Int): T? {
        inGetItem = true
        try {
            // A position at or past the presenter's size gives null here, unlike androidx, where
            // reading such an index throws IndexOutOfBoundsException.
            return if (position < presenter.size) presenter[position] else null
        } finally {
            inGetItem = false
        }
    }

    fun peek(index: Int): T? = presenter.peek(index)

    fun snapshot(): ItemSnapshotList<T> = presenter.snapshot()

    override fun getItemCount(): Int = count

    val loadStateFlow: Flow<CombinedLoadStates> = presenter.loadStateFlow.filterNotNull()

    val onPagesUpdatedFlow: Flow<Unit> = presenter.onPagesUpdatedFlow

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        val w: (CombinedLoadStates) -> Unit = { if (inGetItem) handler.post { listener(it) } else listener(it) }
        wrapped[listener] = w
        presenter.addLoadStateListener(w)
    }

    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        wrapped.remove(listener)?.let { presenter.removeLoadStateListener(it) }
    }

    fun addOnPagesUpdatedListener(listener: () -> Unit) = presenter.addOnPagesUpdatedListener(listener)

    fun removeOnPagesUpdatedListener(listener: () -> Unit) = presenter.removeOnPagesUpdatedListener(listener)

    fun withLoadStateHeader(header: LoadStateAdapter<*>): ConcatAdapter {
        addLoadStateListener { header.loadState = it.prepend }
        return ConcatAdapter(header, this)
    }

    fun withLoadStateFooter(footer: LoadStateAdapter<*>): ConcatAdapter {
        addLoadStateListener { footer.loadState = it.append }
        return ConcatAdapter(this, footer)
    }

    fun withLoadStateHeaderAndFooter(header: LoadStateAdapter<*>, footer: LoadStateAdapter<*>): ConcatAdapter {
        addLoadStateListener {
            header.loadState = it.prepend
            footer.loadState = it.append
        }
        return ConcatAdapter(header, this, footer)
    }
}
