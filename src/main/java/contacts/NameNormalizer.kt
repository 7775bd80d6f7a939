package contacts

object NameNormalizer {
    /**
     * Trims the name and folds each run of white space into one space.
     */
    fun normalize(name: String) = DisplayName(name.trim().replace(Regex("\\s+"), " "))
}
