package app.download

/**
 * The state of one download, kept per URL as JSON by [DownloadInfoCache] (Gson reads and writes
 * the constructor fields and [isChecked]). Equality covers the constructor fields, which is how
 * the cache recognises its empty placeholders.
 *
 * Callers name the byte counts differently: [currentLength], [currentOffset] and [progressBytes]
 * all mean [writeBytes] (bytes written so far); [totalLength] means [totalBytes]; [url] is [uri].
 */
data class DownloadInfo(
    var uri: String?,
    var md5: String?,
    var path: String?,
    var writeBytes: Long,
    var totalBytes: Long,
    var isCompleted: Boolean
) {
    /** Set once a cached default-model entry has been checked against its file. */
    var isChecked: Boolean = false

    var url: String?
        get() = uri
        set(value) {
            uri = value
        }

    var currentLength: Long
        get() = writeBytes
        set(value) {
            writeBytes = value
        }

    var currentOffset: Long
        get() = writeBytes
        set(value) {
            writeBytes = value
        }

    val progressBytes: Long
        get() = writeBytes

    var totalLength: Long
        get() = totalBytes
        set(value) {
            totalBytes = value
        }
}
