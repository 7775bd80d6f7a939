package lookup

import android.net.Uri

object LookupKeyFormatter {
    /**
     * Encodes the key for use in a lookup URI; a missing key gives an empty one.
     */
    fun format(lookupKey: String?): String = Uri.encode(lookupKey.orEmpty())
}
