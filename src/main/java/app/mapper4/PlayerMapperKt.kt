/*
 * Builds a PlayerDomain whose image is the logo fragment's main value.
 */
package app.mapper4

import etalon.sports.ru.fragment.LogoFragment
import domain.PlayerDomain

fun LogoFragment.mapPlayer(): PlayerDomain {
    return buildPlayer()
}

private fun LogoFragment.buildPlayer(): PlayerDomain = PlayerDomain(image = main)
