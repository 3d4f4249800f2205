/*
 * Loads one page of sport events for a SportListFragment. A refresh resets the page to 1 and
 * launches loadSports, and any other call moves to the next page. Each entry of items asks its
 * source for that page, and the results are read one source after another. Events whose source
 * plus id key was already seen are dropped. New events are added on the main thread, along with
 * any day not seen before.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun SportListFragment.getData(refresh: Boolean) {
    if (refresh) {
        pageState = 1
        this@getData.lifecycleScope.launch { loadSports() }
    } else {
        ++pageState
    }
    Timber.d("pageState = $pageState  listDataSize = ${items.size}")
    withContext(Dispatchers.Default) {
        // launchIn starts the flow in lifecycleScope, so getData returns before any event arrives.
        items.asFlow().map { a -> AppConfig.getSource(a.source).fetchEvents(pageState, a) }.flattenConcat().onEach {
            Timber.e("sport_info_df $it")
            val key = "${it.source}${it.id}"
            if (!seenKeys.contains(key)) {
                seenKeys.add(key)
                this@getData.lifecycleScope.launch {
                    withContext(Dispatchers.Main) {
                        this@getData.lifecycleScope.launch { refreshSports(refresh) }
                        if (it.sport != null && !dayMap.containsKey(it.sport!!.day)) {
                            dayMap[it.sport!!.day] = it.sport!!.day
                            addDay(it.sport!!.day)
                        }
                        addItem(it)
                    }
                }
            } else {
                Timber.e("repeat title = ${it.title}")
            }
        }.catch {
            Timber.e("sport_info_df error")
            this@getData.lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    this@getData.lifecycleScope.launch { refreshSports(refresh) }
                }
            }
        }.flowOn(Dispatchers.Default).launchIn(this@getData.lifecycleScope)
    }
}
