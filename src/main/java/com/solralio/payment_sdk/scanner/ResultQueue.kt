/*
 * Keeps recent scan results in a bounded FIFO backed by a LinkedList and drops the oldest entry
 * when full. resultMatch checks whether the newest barcode has been seen often enough to accept
 * it.
 */
package com.solralio.payment_sdk.scanner

import java.util.AbstractQueue
import java.util.LinkedList

/**
 * Queue for scan results used for majority voting technique validation.
 */
class ResultQueue(val maxSize: Int) : AbstractQueue<QueueEntry>() {
    private val queue = LinkedList<QueueEntry>()

    override val size get() = queue.size

    override fun offer(e: QueueEntry?) : Boolean {
        if(e == null){
            throw NullPointerException("Null entries are not allowed")
        } else{
            // At capacity the head is removed before the add, so the size never exceeds maxSize.
            if(size == maxSize){
                queue.remove()
            }
            queue.add(e)
            return true
        }
    }

    override fun iterator(): MutableIterator<QueueEntry>{
        return queue.iterator() as MutableIterator<QueueEntry>
    }

    override fun peek(): QueueEntry? {
        return if(queue.isEmpty()){
            null
        } else{
            queue.first
        }
    }

    override fun poll(): QueueEntry? {
        return if(queue.isEmpty()){
            null
        } else{
            queue.remove()
        }
    }

    /**
     * Only entries whose barcode equals the newest entry's barcode are counted. For barcodes
     * A,B,A,A with a count of 2, the result is the last two A entries; an empty queue gives an
     * empty list.
     */
    fun resultMatch(confidenceCount: Int) : List<QueueEntry> {
        val latest = queue.peekLast()
        for (e in queue) {
            val matches = queue.filter { it.barcode == e.barcode && latest?.barcode == it.barcode }
            val size = matches.size
            if (matches.size >= confidenceCount) {
                return matches.slice(IntRange(size - confidenceCount, size - 1))
            }
        }
        return listOf()
    }
}
