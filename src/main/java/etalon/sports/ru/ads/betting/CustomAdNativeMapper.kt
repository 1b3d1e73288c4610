/*
 * Reads a Google native custom-format ad into a CustomAdNativeModel by its named text and image
 * assets. Each asset is looked up by its fixed name, and a missing asset gives null. The model's
 * listener forwards events together with the source ad, so handlers can report them against that
 * ad.
 */
package etalon.sports.ru.ads.betting

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import etalon.sports.ru.ads.AdEventType

class CustomAdNativeMapper {
    /**
     * Returns null when customAd is null. Otherwise it always returns a model, even if every asset
     * is missing.
     */
    fun toModel(
        customAd: NativeCustomFormatAd?,
        adType: BettingAdType,
        eventListener: (AdEventType, NativeCustomFormatAd) -> Unit
    ) = customAd
        ?.let {
            // Text assets come back as CharSequence and are turned into String. An asset that is
            // absent stays null.
            val url = customAd.getText(FIELD_NAME_URL)?.let { it.toString() }
            val logo =
                customAd.getImage(FIELD_NAME_LOGO)?.let { it.uri?.toString() }
            val bookmakerId = customAd.getText(FIELD_NAME_BOOKMAKER_ID)
                ?.let { it.toString() }
            val bookmakerName = customAd.getText(FIELD_NAME_BOOKMAKER)
                ?.let { it.toString() }
            val backgroundColor =
                customAd.getText(FIELD_NAME_BACKGROUND_COLOR)
                    ?.let { it.toString() }
            // textColor is the only field turned into an empty string instead of null. A missing
            // Text_Color asset therefore gives "", never null.
            val textColor = customAd.getText(FIELD_NAME_TEXT_COLOR)
                ?.let { it.toString() }.orEmpty()
            val playBtnColor =
                customAd.getText(FIELD_NAME_PLAY_COLOR)?.let { it.toString() }
            val borderLineColor =
                customAd.getText(FIELD_NAME_BORDERLINE_COLOR)
                    ?.let { it.toString() }
            val buttonColor =
                customAd.getText(FIELD_NAME_BUTTON_COLOR)?.let { it.toString() }
            val buttonTextColor =
                customAd.getText(FIELD_NAME_BUTTON_TEXT_COLOR)
                    ?.let { it.toString() }
            val cta = customAd.getText(FIELD_NAME_CTA)?.let { it.toString() }
            val mainText = customAd.getText(FIELD_NAME_BODY)
                ?.let { it.toString() }
            val title = customAd.getText(FIELD_NAME_TITLE)?.let { it.toString() }
            val image =
                customAd.getImage(FIELD_NAME_IMAGE)?.let { it.uri?.toString() }
            val json = customAd.getText(FIELD_NAME_JSON)?.let { it.toString() }
            CustomAdNativeModel(
                url = url,
                logo = logo,
                bookmakerId = bookmakerId,
                bookmaker = bookmakerName,
                backgroundColor = backgroundColor,
                textColor = textColor,
                playBtnColor = playBtnColor,
                borderlineColor = borderLineColor,
                buttonColor = buttonColor,
                buttonTextColor = buttonTextColor,
                ctaText = cta,
                title = title,
                mainText = mainText,
                image = image,
                json = json,
                eventListener = { eventListener(it, customAd) },
                adType = adType,
            )
        }

    /**
     * These names must match the custom format's asset names exactly; a mismatch just gives null
     * for that field.
     */
    companion object {
        private const val FIELD_NAME_URL = "URL"
        private const val FIELD_NAME_LOGO = "Logo"
        private const val FIELD_NAME_BOOKMAKER_ID = "Bookmaker_ID"
        private const val FIELD_NAME_BOOKMAKER = "Bookmaker"
        private const val FIELD_NAME_BACKGROUND_COLOR = "Background_Color"
        private const val FIELD_NAME_TEXT_COLOR = "Text_Color"
        private const val FIELD_NAME_PLAY_COLOR = "Play_Button_Color"
        private const val FIELD_NAME_BORDERLINE_COLOR = "Borderline_Color"
        private const val FIELD_NAME_BUTTON_COLOR = "Button_Color"
        private const val FIELD_NAME_BUTTON_TEXT_COLOR = "Button_Text_Color"
        private const val FIELD_NAME_CTA = "CTA_Text"
        private const val FIELD_NAME_BODY = "mainText"
        private const val FIELD_NAME_TITLE = "Title"
        private const val FIELD_NAME_IMAGE = "Image"
        private const val FIELD_NAME_JSON = "JSON"
    }
}
