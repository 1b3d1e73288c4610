/*
 * Implements the user interactor over UserRepository: stored-user checks read the persisted
 * signed-in user, remote users are mapped from entities to models, and the country list gets a
 * blank first entry with the current country flagged.
 */
package etalon.sports.ru.user

import common.CountryEntity
import app.user.entity.UserAuthorizedEntity
import etalon.sports.ru.user.model.CountryModel
import io.reactivex.Maybe
import io.reactivex.Single
import app.mapper.user.CountryModelDataMapper
import app.mapper.user.UserAuthorizedModelMapper

/**
 * Implementation of the [UserInteractor] interface.
 */
class UserInteractorImpl(
    private val repository: UserRepository,
    private val userAuthorizedModelMapper: UserAuthorizedModelMapper,
    private val countryModelMapper: CountryModelDataMapper
) : UserInteractor {

    companion object {
        private const val EMPTY_COUNTRY = ""
    }

    // region UserInteractor

    override fun searchCountries(
        query: String,
        list: List<CountryModel>
    ) = Single.fromCallable { filterCountriesByName(list, query) }

    override fun isAuthorized() = repository.getStoredUser() != null

    /**
     * The mapper's result is forced non-null, so a null mapping fails the Maybe with an exception
     * instead of completing empty.
     */
    override fun getUserById(userId: String) = repository.getUserByIdApollo(userId)
        .flatMapMaybe(::mapUserAuthorized)

    override fun getCountries(currentCountryCode: String?) = repository.getCountryList()
        .map { buildCountryList(currentCountryCode, it) }

    override fun isCurrentUser(userId: String) = repository.getStoredUser()?.id == userId

    override fun getCurrentUser() = repository.getStoredUser()

    // endregion

    private fun buildCountryList(country: String?, countries: List<CountryEntity>) = countryModelMapper.mapList(countries).filterNotNull()
        .toMutableList()
        .apply {
            // The blank entry goes to index 0 with a null iso2; if currentCountryCode is null, the
            // null == null check in the next step marks this blank entry as selected.
            add(
                0,
                CountryModel(
                    name = EMPTY_COUNTRY,
                    code = EMPTY_COUNTRY,
                    iso2 = null,
                    picture = null,
                    selected = false
                )
            )
        }
        .map { countryModel ->
            if (countryModel.iso2 == country) {
                // This mutates the mapped model in place; if several entries share the same iso2,
                // more than one is flagged.
                countryModel.selected = true
            }
            countryModel
        }
        .toList()

    private fun mapUserAuthorized(
        it: UserAuthorizedEntity
    ) = Maybe.just(userAuthorizedModelMapper.map(it)!!)

    /**
     * Uses a case-insensitive substring match on name; an empty query keeps every country.
     */
    private fun filterCountriesByName(
        countries: List<CountryModel>,
        query: String
    ) = countries.filter { it.name.contains(query, true) }
}
