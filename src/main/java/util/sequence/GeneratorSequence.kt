package util.sequence

internal class GeneratorSequence<T : Any>(
    private val firstValue: () -> T?,
    private val nextFunction: (T) -> T?,
) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private var nextState: Int = -2 // -2 for not initialized, -1 for next value not yet computed, 0 for computed done, 1 for computed next
        private var nextItem: T? = null

        private fun calcNext() {
            // The first call uses firstValue; each later call derives from the item last returned.
            nextItem = if (nextState == -2) firstValue() else nextFunction(nextItem!!)
            // Null ends the sequence; state 0 is never left, so neither function runs again.
            nextState = if (nextItem == null) 0 else 1
        }

        override fun next(): T {
            if (nextState < 0) {
                calcNext()
            }
            if (nextState == 0) throw NoSuchElementException()
            val result = nextItem as T
            // Keep nextItem: the next value is computed from it.
            // just need to set state to be not calculated
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            // Repeated hasNext calls compute one value without advancing.
            if (nextState < 0) {
                calcNext()
            }
            return nextState == 1
        }
    }
}
