/*
 * Turns the response to a GraphQL fragment on a team type into Kotlin data objects, and writes
 * those objects back, using Apollo's response reader and field marshaller. The top-level
 * companion's invoke reads each field in the order of its FIELDS array and hands the nested logo,
 * kit and lastFive objects to the nested classes' own invoke functions. Each marshaller getter
 * writes the same fields back through the same descriptors. FIELDS, the readers and the writers
 * share index positions, so reordering one without the others would pair values with the wrong
 * field.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.type.CustomScalarType

data class StatTeamStandingFragment(
  val __typename: String,
  val id: String,
  val name: String,
  val logo: Logo,
  val kit: Kit,
  val lastFive: List<LastFive?>?
) {
  /**
   * Builds a new marshaller on each access; indices 0–5 must match the companion FIELDS array.
   */
  val marshaller: ResponseFieldMarshaller
    get() {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], this.__typename)
        // The id descriptor is built with forCustomType, so it must be cast to CustomTypeField to
        // go through writeCustom.
        writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, this.id)
        writer.writeString(FIELDS[2], this.name)
        writer.writeObject(FIELDS[3], this.logo.marshaller)
        writer.writeObject(FIELDS[4], this.kit.marshaller)
        // The lambda gets the whole list, and a null lastFive means no items are written; a null
        // entry inside the list gives a null marshaller instead of being skipped.
        writer.writeList(FIELDS[5], this.lastFive, ListWriterForLastFive@ { _listItem, _listItemWriter -> if (_listItem != null) for (_item in _listItem) {
            _listItemWriter.writeObject(_item?.marshaller)
        } })
      }
    }

  /**
   * One entry of the lastFive list, holding only a points difference.
   */
  data class LastFive(
    val __typename: String,
    val pointsDiff: Int
  ) {
    val marshaller: ResponseFieldMarshaller
      get() {
        return ResponseFieldMarshaller { writer ->
          writer.writeString(FIELDS[0], this.__typename)
          writer.writeInt(FIELDS[1], this.pointsDiff)
        }
      }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forInt("pointsDiff", "pointsDiff", null, false, null)
      )

      /**
       * Both fields are declared non-nullable, so the !! throws a NullPointerException if the
       * response lacks either value.
       */
      operator fun invoke(reader: ResponseReader): LastFive {
        val __typename = reader.readString(FIELDS[0])!!
        val pointsDiff = reader.readInt(FIELDS[1])!!
        return etalon.sports.ru.fragment.StatTeamStandingFragment.LastFive(__typename, pointsDiff)
      }
    }
  }

  /**
   * Same shape as Logo; both are read from the same picture field and differ only in alias and
   * format argument.
   */
  data class Kit(
    val __typename: String,
    val main: String
  ) {
    val marshaller: ResponseFieldMarshaller
      get() {
        return ResponseFieldMarshaller { writer ->
          writer.writeString(FIELDS[0], this.__typename)
          writer.writeString(FIELDS[1], this.main)
        }
      }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("main", "main", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Kit {
        val __typename = reader.readString(FIELDS[0])!!
        val main = reader.readString(FIELDS[1])!!
        return etalon.sports.ru.fragment.StatTeamStandingFragment.Kit(__typename, main)
      }
    }
  }

  /**
   * Filled from the picture field requested with format LOGO, as set in the companion FIELDS entry
   * at index 3.
   */
  data class Logo(
    val __typename: String,
    val main: String
  ) {
    val marshaller: ResponseFieldMarshaller
      get() {
        return ResponseFieldMarshaller { writer ->
          writer.writeString(FIELDS[0], this.__typename)
          writer.writeString(FIELDS[1], this.main)
        }
      }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("main", "main", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Logo {
        val __typename = reader.readString(FIELDS[0])!!
        val main = reader.readString(FIELDS[1])!!
        return etalon.sports.ru.fragment.StatTeamStandingFragment.Logo(__typename, main)
      }
    }
  }

  companion object {
    /**
     * The logo and kit aliases both select picture, so the response carries them under their alias
     * names.
     */
    val QUERY_DOCUMENT: String = "fragment StatTeamStandingFragment on statTeam {\n" + "  __typename\n" + "  id\n" + "  name\n" + "  logo: picture(format: LOGO, productType: TRIBUNA) {\n" + "    __typename\n" + "    main\n" + "  }\n" + "  kit: picture(format: KIT, productType: TRIBUNA) {\n" + "    __typename\n" + "    main\n" + "  }\n" + "  lastFive {\n" + "    __typename\n" + "    pointsDiff\n" + "  }\n" + "}"

    /**
     * Response names are the aliases while the field name stays picture, and the argument maps
     * repeat QUERY_DOCUMENT; only lastFive, at index 5, is marked optional.
     */
    val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forObject(
                    "logo", "picture", mapOf(
                        "format" to "LOGO",
                        "productType" to "TRIBUNA"
                    ), false, null
            ),
            ResponseField.forObject(
                    "kit", "picture", mapOf(
                        "format" to "KIT",
                        "productType" to "TRIBUNA"
                    ), false, null
            ),
            ResponseField.forList("lastFive", "lastFive", null, true, null)
    )

    /**
     * The first five fields are required and unwrapped with !!, which throws on a missing value;
     * lastFive is kept as read, null included.
     */
    operator fun invoke(reader: ResponseReader): StatTeamStandingFragment {
      val __typename = reader.readString(FIELDS[0])!!
      val id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
      val name = reader.readString(FIELDS[2])!!
      val logo = reader.readObject(FIELDS[3], ResponseReaderLogo@ { reader -> etalon.sports.ru.fragment.StatTeamStandingFragment.Logo.invoke(reader) })!!
      val kit = reader.readObject(FIELDS[4], ResponseReaderKit@ { reader -> etalon.sports.ru.fragment.StatTeamStandingFragment.Kit.invoke(reader) })!!
      // Each list element is read as an object through LastFive.invoke; the inner lambda's reader
      // parameter hides the outer reader.
      val lastFive = reader.readList(FIELDS[5], ResponseReaderListLastFiv@ { listReader -> listReader.readObject {
              reader ->
          etalon.sports.ru.fragment.StatTeamStandingFragment.LastFive.invoke(reader)
      } })
      return etalon.sports.ru.fragment.StatTeamStandingFragment(__typename, id, name, logo, kit, lastFive)
    }
  }
}
