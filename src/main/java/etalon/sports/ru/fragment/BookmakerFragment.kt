/*
 * Converts the BookmakerFragment GraphQL fragment between Apollo response readers and writers and
 * three nested Kotlin data classes: BookmakerFragment holds a MatchWidget, and the MatchWidget
 * holds a Logo. Each class has a private fields array, and both its reader (the companion invoke)
 * and its marshaller look fields up by position in that array. Reading goes down the levels
 * through MatchWidgetReader and LogoReader, which call the nested companion invoke functions.
 * Writing goes down the same levels through each nested marshaller.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.type.CustomScalarType

data class BookmakerFragment(
  val __typename: String,
  val id: String,
  val name: String,
  val matchWidget: MatchWidget
) {
  /**
   * Writes each property at the same index that invoke reads it from, so the order here must match
   * the fields array.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(fields[0], this@BookmakerFragment.__typename)
    // The id is an ID custom scalar, so it goes through writeCustom. The cast works only because
    // fields[1] was built with forCustomType.
    writer.writeCustom(fields[1] as ResponseField.CustomTypeField, this@BookmakerFragment.id)
    writer.writeString(fields[2], this@BookmakerFragment.name)
    // The nested object is written by its own marshaller, which uses the MatchWidget fields array
    // rather than this one.
    writer.writeObject(fields[3], this@BookmakerFragment.matchWidget.marshaller())
  }

  companion object  {
    /**
     * The selections here must stay in step with the three fields arrays. A selection added here
     * but not added to a fields array is never read or written by these classes.
     */
    const val fragmentDefinition: String = "fragment BookmakerFragment on BettingBookmaker {\n"+
        "  __typename\n"+
        "  id\n"+
        "  name\n"+
        "  matchWidget {\n"+
        "    __typename\n"+
        "    logo {\n"+
        "      __typename\n"+
        "      url\n"+
        "      width\n"+
        "      height\n"+
        "    }\n"+
        "    url(linkType: RATING)\n"+
        "    bonusButton\n"+
        "    bonusButtonText\n"+
        "    bonusNoOddsText\n"+
        "    primaryColor\n"+
        "    secondaryColor\n"+
        "  }\n"+
        "}"

    /**
     * Indexes 0 to 3 in marshaller and invoke depend on this order. Every entry passes false as
     * the optional flag, and the reads below treat each value as required.
     */
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forObject("matchWidget", "matchWidget", null, false, null)
    )

    /**
     * Each read ends in !!, so a null for any field throws a NullPointerException and stops the
     * whole fragment from being built.
     */
    operator fun invoke(reader: ResponseReader): BookmakerFragment {
      val __typename = reader.readString(fields[0])!!
      val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
      val name = reader.readString(fields[2])!!
      // MatchWidgetReader hands the nested reader to MatchWidget.invoke.
      val matchWidget = reader.readObject(fields[3], MatchWidgetReader)!!
      return BookmakerFragment(__typename,id,name,matchWidget)
    }
  }

  /**
   * url, primaryColor and secondaryColor are declared as Any because they are read with
   * readCustomType<Any>. Their runtime type therefore comes from the custom scalar handling, not
   * from this class.
   */
  data class MatchWidget(
    val __typename: String,
    val logo: Logo,
    val url: Any,
    val bonusButton: String,
    val bonusButtonText: String,
    val bonusNoOddsText: String,
    val primaryColor: Any,
    val secondaryColor: Any
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(fields[0], this@MatchWidget.__typename)
      writer.writeObject(fields[1], this@MatchWidget.logo.marshaller())
      writer.writeCustom(fields[2] as ResponseField.CustomTypeField, this@MatchWidget.url)
      writer.writeString(fields[3], this@MatchWidget.bonusButton)
      writer.writeString(fields[4], this@MatchWidget.bonusButtonText)
      writer.writeString(fields[5], this@MatchWidget.bonusNoOddsText)
      writer.writeCustom(fields[6] as ResponseField.CustomTypeField, this@MatchWidget.primaryColor)
      writer.writeCustom(fields[7] as ResponseField.CustomTypeField, this@MatchWidget.secondaryColor)
    }

    companion object {
      /**
       * The url entry carries the argument linkType = RATING, which matches url(linkType: RATING)
       * in fragmentDefinition. If one of the two changes, the other must change too.
       */
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("logo", "logo", null, false, null),
        ResponseField.forCustomType("url", "url", mapOf(
          "linkType" to "RATING"), false, CustomScalarType.URL, null),
        ResponseField.forString("bonusButton", "bonusButton", null, false, null),
        ResponseField.forString("bonusButtonText", "bonusButtonText", null, false, null),
        ResponseField.forString("bonusNoOddsText", "bonusNoOddsText", null, false, null),
        ResponseField.forCustomType("primaryColor", "primaryColor", null, false, CustomScalarType.COLORHEX, null),
        ResponseField.forCustomType("secondaryColor", "secondaryColor", null, false, CustomScalarType.COLORHEX, null)
      )

      operator fun invoke(reader: ResponseReader): MatchWidget {
        val __typename = reader.readString(fields[0])!!
        // LogoReader passes the nested object reader to Logo.invoke.
        val logo = reader.readObject(fields[1], LogoReader)!!
        val url = reader.readCustomType<Any>(fields[2] as ResponseField.CustomTypeField)!!
        val bonusButton = reader.readString(fields[3])!!
        val bonusButtonText = reader.readString(fields[4])!!
        val bonusNoOddsText = reader.readString(fields[5])!!
        val primaryColor = reader.readCustomType<Any>(fields[6] as ResponseField.CustomTypeField)!!
        val secondaryColor = reader.readCustomType<Any>(fields[7] as ResponseField.CustomTypeField)!!
        return MatchWidget(__typename,logo,url,bonusButton,bonusButtonText,bonusNoOddsText,primaryColor,secondaryColor)
      }
    }
  }

  /**
   * width and height are NONNEGATIVEINT custom scalars held as Any, so callers must cast them
   * before using them as numbers.
   */
  data class Logo(
    val __typename: String,
    val url: Any,
    val width: Any,
    val height: Any
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(fields[0], this@Logo.__typename)
      writer.writeCustom(fields[1] as ResponseField.CustomTypeField, this@Logo.url)
      writer.writeCustom(fields[2] as ResponseField.CustomTypeField, this@Logo.width)
      writer.writeCustom(fields[3] as ResponseField.CustomTypeField, this@Logo.height)
    }

    companion object  {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("url", "url", null, false, CustomScalarType.URL, null),
        ResponseField.forCustomType("width", "width", null, false, CustomScalarType.NONNEGATIVEINT, null),
        ResponseField.forCustomType("height", "height", null, false, CustomScalarType.NONNEGATIVEINT, null)
      )

      /**
       * Follows the same pattern as the outer readers: reads happen in array order, and a null for
       * any of the four fields throws.
       */
      operator fun invoke(reader: ResponseReader): Logo {
        val __typename = reader.readString(fields[0])!!
        val url = reader.readCustomType<Any>(fields[1] as ResponseField.CustomTypeField)!!
        val width = reader.readCustomType<Any>(fields[2] as ResponseField.CustomTypeField)!!
        val height = reader.readCustomType<Any>(fields[3] as ResponseField.CustomTypeField)!!
        return Logo(__typename,url,width,height)
      }
    }
  }
}
