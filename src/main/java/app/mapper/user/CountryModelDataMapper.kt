/*
 * Second step of the country chain. It turns the CountryEntity built by CountryDataMapper into a
 * CountryModel and carries picture.url into the model's own CountryPicture type; a null entity
 * gives null.
 */
package app.mapper.user

import etalon.sports.ru.user.model.CountryModel
import etalon.sports.ru.user.model.CountryPicture
import common.CountryEntity
import app.mapper.BaseMapper

/**
 * Map from an [CountryEntity] instance to an [CountryModel] instance
 */
class CountryModelDataMapper : BaseMapper<CountryEntity?, CountryModel?>() {

    private fun toCountryModel(country: CountryEntity): CountryModel {
        return CountryModel(
            country.name,
            country.code,
            country.iso2,
            CountryPicture(country.picture.url)
        )
    }

    override fun mapNonNull(input: CountryEntity?): CountryModel? {
        return input?.let { toCountryModel(input) }
    }
}
