/*
 * Copies a collection's elements into an array while trusting the iterator, not the reported size,
 * for how many elements there really are. Both methods size the first array from collection.size,
 * fill it from one iterator and stop only when the iterator runs out. They grow the array when
 * more elements arrive than were reported, and trim or null-mark it when fewer arrive. toArray
 * always yields an Object array; toTypedArray follows the caller-supplied-array form of
 * Collection.toArray.
 */
package collections.util

import java.util.Arrays

object CollectionToArrayKt {

    @JvmField
    val EMPTY: Array<Any?> = arrayOfNulls<Any>(0)

    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        // Only a first guess at the length; a collection that changes during iteration still gives
        // exactly the elements the iterator produced.
        val size = collection.size
        if (size != 0) {
            val iterator = collection.iterator()
            if (iterator.hasNext()) {
                var result = arrayOfNulls<Any>(size)
                var i = 0
                while (true) {
                    // Number of elements stored once this step's write is done, which is also the
                    // index of the next free slot.
                    val count = i + 1
                    result[i] = iterator.next()
                    if (count >= result.size) {
                        if (!iterator.hasNext()) return result
                        // the collection grew while iterating: enlarge by half, capped near Int.MAX_VALUE
                        var length = (count * 3 + 1) ushr 1
                        // ushr treats an overflowed product as unsigned, so count 800000000 still
                        // gives 1200000000. Past about 1.43 billion the product wraps and the
                        // length drops to count or below; this branch then clamps it to the cap.
                        if (length <= count) {
                            // Once count has reached the cap there is no larger length to grow to.
                            if (count >= 2147483645) throw OutOfMemoryError()
                            length = 2147483645
                        }
                        result = Arrays.copyOf(result, length)
                    } else if (!iterator.hasNext()) {
                        // fewer elements than reported: trim to the real count
                        return Arrays.copyOf(result, count)
                    }
                    i = count
                }
            }
        }
        // Reached for size zero and also when the iterator is empty despite a non-zero size.
        return EMPTY
    }

    /**
     * Fills oarray in place when it is long enough, otherwise allocates via reflection so the
     * result keeps oarray's runtime component type. Arrays.copyOf in the grow and trim steps keeps
     * that type too.
     */
    @JvmStatic
    fun toTypedArray(collection: Collection<*>, oarray: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size != 0) {
            val iterator = collection.iterator()
            if (iterator.hasNext()) {
                // reuse the given array when it is large enough, else create one of the same component type
                @Suppress("UNCHECKED_CAST")
                var result: Array<Any?> = if (size <= oarray.size) oarray else
                    java.lang.reflect.Array.newInstance(oarray.javaClass.componentType, size) as Array<Any?>
                var i = 0
                while (true) {
                    val count = i + 1
                    result[i] = iterator.next()
                    if (count >= result.size) {
                        if (!iterator.hasNext()) return result
                        var length = (count * 3 + 1) ushr 1
                        if (length <= count) {
                            if (count >= 2147483645) throw OutOfMemoryError()
                            length = 2147483645
                        }
                        result = Arrays.copyOf(result, length)
                    } else if (!iterator.hasNext()) {
                        // This branch means count is below result.size, so oarray[count] is a
                        // valid index. With a length-5 oarray and 3 elements, index 3 is nulled
                        // and index 4 is left as it was.
                        if (result === oarray) {
                            // mark the end of the elements in the caller's array
                            oarray[count] = null
                            return oarray
                        }
                        // A new or grown array is trimmed to exactly the elements seen.
                        return Arrays.copyOf(result, count)
                    }
                    i = count
                }
            }
        }
        // With no elements, the first slot is nulled so the caller reads zero elements; a
        // zero-length oarray is returned untouched.
        if (oarray.size > 0) oarray[0] = null
        return oarray
    }
}
