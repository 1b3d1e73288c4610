/*
 * Binds betting data into generated view bindings through two extension functions, and neither one
 * keeps state. bindOdds fills a bookmaker banner with a logo, plus either three odds cells or a
 * fallback text, and colors everything from the bookmaker's primaryColor string. bindAd styles a
 * native ad card from the ad's own color strings. All input comes from the model passed in, so
 * calling either again on a reused binding redraws it.
 */
package etalon.sports.ru.betting

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import betting.BettingAdItemBinding
import betting.BettingLayoutBinding
import etalon.sports.ru.ads.betting.CustomAdNativeModel
import etalon.sports.ru.extension.appendSpace
import etalon.sports.ru.extension.getStringRes
import models.BettingModel

fun BettingLayoutBinding.bindOdds(model: BettingModel) {
    val match = model.bookmaker

    // The logo width is fixed at 56 dp and the height comes from the model, both multiplied by
    // density and truncated; at density 2.0 a logo height of 20 gives 112 by 40 px.
    Glide.with(root)
        .load(match.logo.url)
        .override(
            (56 * root.context.resources.displayMetrics.density).toInt(),
            (match.logo.height * root.context.resources.displayMetrics.density).toInt()
        )
        .into(ivLogo)

    val odds = model.odds
    // With odds, the odds row shows and the fallback text becomes INVISIBLE rather than GONE, so
    // both keep their layout space and the banner does not resize between the two states.
    if (odds != null) {
        ltOdds.isVisible = true
        txtNoOdds.isInvisible = true

        txtHome.text = buildOddsText(
            getStringRes(root, R.string.betting_odds_home), odds.home
        )
        txtDraw.text = buildOddsText(
            getStringRes(root, R.string.betting_odds_draw), odds.draw
        )
        txtAway.text = buildOddsText(
            getStringRes(root, R.string.betting_odds_away), odds.away
        )

        // toColorInt parses the string with Color.parseColor and throws on one it cannot parse, so
        // primaryColor must be a valid color string.
        txtHome.setTextColor(model.bookmaker.primaryColor.toColorInt())
        txtDraw.setTextColor(model.bookmaker.primaryColor.toColorInt())
        // Each cell background below must be a GradientDrawable or the cast throws; its stroke is
        // 2 dp truncated to pixels, so density 2.625 gives 5.25 and then 5 px.
        txtAway.setTextColor(model.bookmaker.primaryColor.toColorInt())

        (txtHome.background as GradientDrawable)
            .setStroke(
                (2 * txtHome.context.resources.displayMetrics.density).toInt(),
                model.bookmaker.primaryColor.toColorInt()
            )

        (txtDraw.background as GradientDrawable)
            .setStroke(
                (2 * txtDraw.context.resources.displayMetrics.density).toInt(),
                model.bookmaker.primaryColor.toColorInt()
            )

        (txtAway.background as GradientDrawable)
            .setStroke(
                (2 * txtAway.context.resources.displayMetrics.density).toInt(),
                model.bookmaker.primaryColor.toColorInt()
            )
    } else {
        ltOdds.isInvisible = true
        txtNoOdds.isVisible = true

        (txtNoOdds.background as GradientDrawable).setStroke(
            (2 * txtNoOdds.context.resources.displayMetrics.density).toInt(),
            model.bookmaker.primaryColor.toColorInt()
        )
        txtNoOdds.text = model.bookmaker.bonusNoOddsText
        txtNoOdds.setTextColor(model.bookmaker.primaryColor.toColorInt())
    }

    // The arrow is tinted after both branches, so it always follows the current bookmaker color.
    DrawableCompat.setTint(ivArrow.background, model.bookmaker.primaryColor.toColorInt())

    txtTeamNames.text = SpannableStringBuilder().apply {
        append(match.bonusButton)
        appendSpace()
        append(match.bonusButtonText)
    }
}

/**
 * Loads the logo through Glide scoped to the context, then applies three color strings via
 * Color.parseColor, which throws IllegalArgumentException on an unparseable value; the card
 * background and the tvAd drawable are tinted in place through DrawableCompat.
 */
fun BettingAdItemBinding.bindAd(ad: CustomAdNativeModel) {
    Glide.with(root.context)
        .load(ad.logo)
        .into(logo)

    btnPlay.text = ad.ctaText
    btnPlay.setTextColor(Color.parseColor(ad.textColor))

    DrawableCompat.setTint(rootContainer.background, Color.parseColor(ad.backgroundColor))
    DrawableCompat.setTint(tvAd.drawable, Color.parseColor(ad.playBtnColor))
}

/**
 * Joins the label, whatever appendSpace adds, and value.toString(); a whole odd such as 2f prints
 * as "2.0", and 1.85f as "1.85".
 */
private fun buildOddsText(label: String, value: Float): SpannableStringBuilder {
    return SpannableStringBuilder().apply {
        append(label)
        appendSpace()
        append(value.toString())
    }
}
