package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Body of the search flow: emits the server's answer for the query.
 */
class ImdbSearchFlowBlock(private val repository: ImdbRepository, private val query: String) :
    suspend (FlowCollector<SearchResponse>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<SearchResponse>) {
        collector.emit(repository.search(query))
    }
}
