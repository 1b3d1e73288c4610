/*
 * First step of the country chain. It converts a CountryFragment to a CountryEntity by copying
 * name, code and iso2 and wrapping picture.main in common.CountryPicture, and
 * CountryModelDataMapper takes the entity on from there.
 */
package app.mapper.user

import etalon.sports.ru.fragment.CountryFragment
import common.CountryEntity
import common.CountryPicture
import app.mapper.BaseMapper

/**
 * Map from an [CountryFragment] instance to an [CountryEntity] instance
 */
class CountryDataMapper : BaseMapper<CountryFragment?, CountryEntity?>() {

    private fun toCountry(country: CountryFragment): CountryEntity {
        return CountryEntity(
            country.name,
            country.code,
            country.iso2,
            CountryPicture(country.picture.main)
        )
    }

    override fun mapNonNull(input: CountryFragment?): CountryEntity? {
        return input?.let { toCountry(input) }
    }
}
