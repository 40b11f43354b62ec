// Out of the build: FileUriUtils.kt's copies of Compose's persistent-trie buffer helpers and of
// FileProvider's path-strategy lookup (toContentUri calls FileProvider.getUriForFile); the app's part
// is toContentUri with the app's authority.

import java.io.IOException
/**
 * The buffer stores key and value in adjacent cells. Example: [k0,v0,k1,v1] with keyIndex 2 gives
 * [k0,v0,key,value,k1,v1].
 */
fun Array<Any?>.insertEntryAtIndex(keyIndex: Int, key: Any?, value: Any?): Array<Any?> {
    val newBuffer = arrayOfNulls<Any>(size + 2)
    copyInto(newBuffer, endIndex = keyIndex)
    copyInto(newBuffer, keyIndex + 2, keyIndex, size)
    newBuffer[keyIndex] = key
    newBuffer[keyIndex + 1] = value
    return newBuffer
}

/**
 * This removes the key cell and the value cell after it, so keyIndex + 1 must be inside the
 * buffer.
 */
fun removeEntryAtIndex(keyIndex: Int, buffer: Array<Any?>): Array<Any?> {
    val newBuffer = arrayOfNulls<Any>(buffer.size - 2)
    buffer.copyInto(newBuffer, endIndex = keyIndex)
    buffer.copyInto(newBuffer, keyIndex, keyIndex + 2, buffer.size)
    return newBuffer
}

fun removeCellAtIndex(cellIndex: Int, buffer: Array<Any?>): Array<Any?> {
    val newBuffer = arrayOfNulls<Any>(buffer.size - 1)
    buffer.copyInto(newBuffer, endIndex = cellIndex)
    buffer.copyInto(newBuffer, cellIndex, cellIndex + 1, buffer.size)
    return newBuffer
}

    val strategy = FileProvider.c(context, "com.britelio.app.fileprovider")

    val rootPath = try {
        this.canonicalPath
    } catch (e: IOException) {
        throw IllegalArgumentException("Failed to resolve canonical path for $this")
    }

    // Find the most-specific root path
    var mostSpecific: Map.Entry<String, File>? = null
    for (entry in strategy.b.entries) {
        val root = entry.value.path
        // The trailing "/" keeps root "/a/b" from matching "/a/bc/x". The root path itself never
        // matches.
        if (FileProvider.a(rootPath).startsWith(FileProvider.a(root) + "/") &&
            (mostSpecific == null || root.length > mostSpecific.value.path.length)
        ) {
            mostSpecific = entry
        }
    }
    if (mostSpecific == null) {
        throw IllegalArgumentException("Failed to find configured root that contains $rootPath")
    }

    // Start at first char of path under root
    val specificRootPath = mostSpecific.value.path
    // Root "/data/files" with file "/data/files/x/y.txt" gives "x/y.txt".
    val path = if (specificRootPath.endsWith("/")) {
        rootPath.substring(specificRootPath.length)
    } else {
        rootPath.substring(specificRootPath.length + 1)
    }
    val pathBuilder: String = java.lang.StringBuilder()
        .append(Uri.encode(mostSpecific.key))
        .append('/')
        .append(Uri.encode(path, "/"))
        .toString()

    return Uri.Builder()
        .scheme("content")
        .authority(strategy.a)
        .encodedPath(pathBuilder)
        .build()

// Five bits of the index, starting at the given shift.
fun indexSegment(index: Int, shift: Int): Int {
    // Example: index 100, shift 5 gives 100 shr 5 = 3, and 3 and 31 = 3.
    return (index shr shift) and 0x1f
}
