// Out of the build: ids 14 and up of ModuleDefinitions.invoke, which copy kotlinx.coroutines'
// ThreadContext fold operations; the app's Koin definitions are ids 0-13.

import util.lockfree.JobHandle
import threading.ThreadLocalStorage
import kotlin.coroutines.CoroutineContext

            14 -> {
                val it = arg1 as Boolean
                arg2 as CoroutineContext.Element
                // The element is ignored, so the flag passes through unchanged.
                return it
            }
            15 -> {
                val it = arg1 as CoroutineContext
                val handle = arg2 as CoroutineContext.Element
                return it.plus(handle)
            }
            16 -> {
                val it = arg1 as CoroutineContext
                val handle = arg2 as CoroutineContext.Element
                return it.plus(handle)
            }
            17 -> {
                val acc = arg1 as Int
                val handle = arg2 as CoroutineContext.Element
                // This counts every element, whether or not it is a JobHandle.
                return acc.inc()
            }
            18 -> {
                // Counts job handles; a single one is kept itself, more collapse to a count
                var acc = arg1
                val handle = arg2 as CoroutineContext.Element
                if (handle is JobHandle) {
                    val count = acc as? Int ?: 1
                    // For example, starting from 0, the first handle is stored as itself, a second
                    // makes 2 and a third makes 3. An accumulator that is not an Int counts as 1.
                    acc = if (count == 0) handle else count + 1
                }
                return acc
            }
            19 -> {
                // Keeps the first job handle found
                var acc = arg1 as JobHandle?
                val handle = arg2 as CoroutineContext.Element
                // Later handles never replace one already found; elements that are not JobHandles
                // leave it null.
                if (acc == null) acc = handle as? JobHandle
                return acc
            }
            else -> {
                // This branch also handles ids below 0 and above 19.
                val it = arg1 as ThreadLocalStorage
                val handle = arg2 as CoroutineContext.Element
                if (handle is JobHandle) {
                    val result = handle.computeNext(it.input)
                    // The value and its handle go in at the same index before size grows, so
                    // values and handles stay aligned.
                    it.values[it.size] = result
                    it.handles[it.size] = handle
                    it.size++
                }
                return it
            }
