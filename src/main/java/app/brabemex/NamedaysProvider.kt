package app.brabemex

interface NamedaysProvider {
    suspend fun fetchAnnualNamedays(): List<AnnualPeopleNameday>
}
