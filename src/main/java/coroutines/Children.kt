/*
 * Lazily yields a JobSupport's direct child jobs from one snapshot of its state, taken when
 * iteration begins.
 */
package coroutines

import kotlinx.coroutines.internal.LockFreeLinkedListNode
import kotlin.sequences.Sequence
import kotlin.sequences.sequence

internal fun children(parent: JobSupport): Sequence<Job> = sequence {
    val state = parent.state
    // A lone ChildHandleNode is the only child; Incomplete without a list, and completed states,
    // yield none.
    when (state) {
        is ChildHandleNode -> yield(state.childJob)
        is Incomplete -> {
            val list = state.list ?: return@sequence
            list.forEach<LockFreeLinkedListNode> {
                if (it is ChildHandleNode) yield(it.childJob)
            }
        }
        else -> return@sequence
    }
}
