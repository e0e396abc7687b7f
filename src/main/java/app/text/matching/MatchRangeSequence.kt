package app.text.matching

import java.util.NoSuchElementException

/**
 * Specialized sequence of [IntRange] that returns ranges of substrings of the original [input] sequence,
 * limited by [limit] number of hits (matches found by [nextMatchFunction] or the last trailing part of the string).
 */
class MatchRangeSequence(
        val input: CharSequence,
        val startIndex: Int,
        val limit: Int,
        val nextMatchFunction: CharSequence.(Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        // -1 for need to search for next, 0 for Done, 1 for have next.
        var state = -1

        var nextItem: IntRange? = null
        var counter = 0
        // Empty input still yields one empty range, 0..-1.
        var currentStartIndex = startIndex.coerceIn(0, input.length)
        var nextSearchIndex = currentStartIndex

        fun calcNext() {
            // -1 means the trailing range has already been returned.
            if (nextSearchIndex < 0) {
                state = 0
                nextItem = null
            } else {
                // Reaching the limit returns the rest of the input as the final range. For
                // example, limit 2 on "a,b,c" split at "," yields 0..0 and then 2..4.
                if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {
                    nextItem = currentStartIndex..input.lastIndex
                    nextSearchIndex = -1
                } else {
                    val match = input.nextMatchFunction(nextSearchIndex)

                    if (match == null) {
                        nextItem = currentStartIndex..input.lastIndex
                        nextSearchIndex = -1
                    } else {
                        val (index, length) = match
                        nextItem = currentStartIndex until index
                        currentStartIndex = index + length
                        // Redo match at the same position with a zero length match.
                        nextSearchIndex = currentStartIndex + if (length == 0) 1 else 0
                    }
                }
                state = 1
            }
        }

        override fun next(): IntRange {
            if (state == -1)
                calcNext()

            if (state == 0)
                throw NoSuchElementException()
            val result = nextItem
            nextItem = null
            state = -1

            return result as IntRange
        }

        override fun hasNext(): Boolean {
            if (state == -1)
                calcNext()

            return state == 1
        }
    }
}
