/*
 * Converts a GraphQL statMatch fragment response into an immutable Kotlin value and writes it back
 * out through Apollo's reader and writer interfaces. Reading starts at the companion invoke. It
 * reads the top-level fields and hands each non-null home or away object to Home or Away. Those
 * read __typename and then pass the same reader to their Fragments, which parses the nested
 * StatTeamMatchStatParentFragment. Each marshaller writes the same fields from the same
 * RESPONSE_FIELDS entries, so reading and writing depend on that array's order.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.type.CustomScalarType

data class StatMatchStatFragment(
  val __typename: String,
  val id: String,
  val home: Home?,
  val away: Away?
) {
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast holds because entry 1 is built with forCustomType, so the ID scalar adapter
      // converts the value.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      // A null home passes a null marshaller, which the forObject entry allows because it is
      // marked nullable.
      writer.writeObject(RESPONSE_FIELDS[2], home?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], away?.marshaller())
    }
  }

  override fun toString(): String = "StatMatchStatFragment(__typename=$__typename, id=$id, home=$home, away=$away)"

  data class Home(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment writes into this same writer rather than a nested object, so its fields sit
        // at the same level as __typename.
        fragments.marshaller().marshal(writer)
      }
    }

    override fun toString(): String = "Home(__typename=$__typename, fragments=$fragments)"

    data class Fragments(
      val statTeamMatchStatParentFragment: StatTeamMatchStatParentFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          statTeamMatchStatParentFragment.marshaller.run { writer.writeFragment(this) }
        }
      }

      override fun toString(): String =
          "Fragments(statTeamMatchStatParentFragment=$statTeamMatchStatParentFragment)"

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * readFragment gives the mapping lambda a reader for the fragment's fields. Casting the
         * result to a non-null type makes a null result fail here.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
              statTeamMatchStatParentFragment = reader.readFragment(RESPONSE_FIELDS[0]) {
                    StatTeamMatchStatParentFragment.map(it) } as StatTeamMatchStatParentFragment
          )
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The !! throws if __typename is absent. Fragments then reads from the same reader, so both
       * parts come from one JSON object.
       */
      operator fun invoke(reader: ResponseReader): Home {
        return Home(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments(reader)
        )
      }
    }
  }

  /**
   * Away has the same structure and reading and writing steps as Home, kept as a separate type for
   * the away side.
   */
  data class Away(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    override fun toString(): String = "Away(__typename=$__typename, fragments=$fragments)"

    data class Fragments(
      val statTeamMatchStatParentFragment: StatTeamMatchStatParentFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          statTeamMatchStatParentFragment.marshaller.run { writer.writeFragment(this) }
        }
      }

      override fun toString(): String =
          "Fragments(statTeamMatchStatParentFragment=$statTeamMatchStatParentFragment)"

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
              statTeamMatchStatParentFragment = reader.readFragment(RESPONSE_FIELDS[0]) {
                    StatTeamMatchStatParentFragment.map(it) } as StatTeamMatchStatParentFragment
          )
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Away {
        return Away(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments(reader)
        )
      }
    }
  }

  companion object {
    /**
     * The indexes 0 to 3 used by invoke and marshaller refer to these entries, so reordering them
     * changes which field each call reads or writes. Only home and away are declared nullable.
     */
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
      ResponseField.forObject("home", "home", null, true, null),
      ResponseField.forObject("away", "away", null, true, null)
    )

    /**
     * This selection text should match RESPONSE_FIELDS: each field it requests is one that invoke
     * expects to read.
     */
    val QUERY_DOCUMENT: String = "fragment StatMatchStatFragment on statMatch {\n" +
        "  __typename\n" +
        "  id\n" +
        "  home {\n" +
        "    __typename\n" +
        "    ...StatTeamMatchStatParentFragment\n" +
        "  }\n" +
        "  away {\n" +
        "    __typename\n" +
        "    ...StatTeamMatchStatParentFragment\n" +
        "  }\n" +
        "}"

    /**
     * Fields are read in array order. A missing __typename or id throws through !!, while a null
     * home or away stays null without calling Home or Away.
     */
    operator fun invoke(reader: ResponseReader): StatMatchStatFragment {
      return StatMatchStatFragment(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          home = reader.readObject(RESPONSE_FIELDS[2]) { Home(it) },
          away = reader.readObject(RESPONSE_FIELDS[3]) { Away(it) }
      )
    }
  }
}
