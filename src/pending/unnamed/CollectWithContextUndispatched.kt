package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowOperator

/**
 * Hands the collector straight to the operator's flowCollect and adds no dispatch of its own.
 */
class CollectWithContextUndispatched<T>(private val operator: ChannelFlowOperator<*, T>) {

    suspend fun invokeSuspend(collector: FlowCollector<T>) {
        operator.flowCollect(collector)
    }
}
