/*
 * Converts a GraphQL statMatch fragment between Apollo response readers and immutable Kotlin data
 * objects, and writes it back through response writers. The outer class holds the match scalars
 * and four nested wrappers: home, away, season and each betting odd. Each wrapper reads its own
 * __typename and then passes the same reader to a Fragments holder that parses one named
 * sub-fragment. Reading and writing both address fields by index into a per-class RESPONSE_FIELDS
 * array, so that array's order links the map and marshaller code.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.type.CustomScalarType

/**
 * Nullability follows the optional flags in RESPONSE_FIELDS: home, away and bettingOdds may be
 * null, while season and every scalar are required.
 */
data class StatMatchFragment(
  val __typename: String,
  val id: String,
  val status: String,
  val currentMinute: String,
  val scheduledAtStamp: Int,
  val home: Home?,
  val away: Away?,
  val season: Season,
  val bettingOdds: List<BettingOdd>?
) {
  /**
   * Writes each property against the descriptor at the same index that map reads it from; a null
   * home or away is passed to writeObject as a null marshaller.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // The cast holds only because index 1 is built with forCustomType, so the id goes through the
    // ID custom scalar path, not as a plain string.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[2], status)
    writer.writeString(RESPONSE_FIELDS[3], currentMinute)
    writer.writeInt(RESPONSE_FIELDS[4], scheduledAtStamp)
    writer.writeObject(RESPONSE_FIELDS[5], home?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[6], away?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[7], season.marshaller())
    // A null bettingOdds list reaches the lambda as null, and value?.forEach then writes no items;
    // otherwise each odd supplies its own marshaller.
    writer.writeList(RESPONSE_FIELDS[8], bettingOdds) { value, listItemWriter ->
      value?.forEach { 
        listItemWriter.writeObject(it.marshaller())
      }
    }
  }

  companion object {
    /**
     * The fifth argument of the scalar and object factories is the optional flag; only home, away
     * and bettingOdds (indices 5, 6, 8) pass true.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false,  CustomScalarType.ID, null),
      ResponseField.forString("status", "status", null, false, null),
      ResponseField.forString("currentMinute", "currentMinute", null, false, null),
      ResponseField.forInt("scheduledAtStamp", "scheduledAtStamp", null, false, null),
      ResponseField.forObject("home", "home", null, true, null),
      ResponseField.forObject("away", "away", null, true, null),
      ResponseField.forObject("season", "season", null, false, null),
      ResponseField.forList("bettingOdds", "bettingOdds", null, true, null)
    )

    /**
     * trimMargin strips everything up to and including each leading pipe, giving the fragment
     * text; the spread fragments are parsed by the classes that the nested Fragments holders call.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment StatMatchFragment on statMatch {
        |  __typename
        |  id
        |  status
        |  currentMinute
        |  scheduledAtStamp
        |  home {
        |    __typename
        |    ...StatTeamMatchFragment
        |  }
        |  away {
        |    __typename
        |    ...StatTeamMatchFragment
        |  }
        |  season {
        |    __typename
        |    ...StatSeasonChildFragment
        |  }
        |  bettingOdds {
        |    __typename
        |    ...BettingMatchOddsEntryFragment
        |  }
        |}
        """.trimMargin()

    /**
     * Each !! turns a missing required value into a NullPointerException. For example, a response
     * without season makes readObject return null, and the !! after it throws. A null bettingOdds
     * list stays null, but a null item inside it fails at it!!.
     */
    fun map(reader: ResponseReader): StatMatchFragment = StatMatchFragment(
      reader.readString(RESPONSE_FIELDS[0])!!,
      reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
      reader.readString(RESPONSE_FIELDS[2])!!,
      reader.readString(RESPONSE_FIELDS[3])!!,
      reader.readInt(RESPONSE_FIELDS[4])!!,
      reader.readObject<Home>(RESPONSE_FIELDS[5]) { reader ->
        Home.map(reader)
      },
      reader.readObject<Away>(RESPONSE_FIELDS[6]) { reader ->
        Away.map(reader)
      },
      reader.readObject<Season>(RESPONSE_FIELDS[7]) { reader ->
        Season.map(reader)
      }!!,
      reader.readList<BettingOdd>(RESPONSE_FIELDS[8]) { reader ->
        reader.readObject<BettingOdd> { reader ->
          BettingOdd.map(reader)
        }
      }?.map { it!! }
      )
  }

  /**
   * Holds the home team object: its __typename plus the parsed StatTeamMatchFragment.
   */
  data class Home(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment writes into the same writer, so its fields sit beside __typename on the home
      // object rather than under a further key.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )


      /**
       * Fragments.map gets the same reader, so the team fragment's fields are read from the same
       * object level as __typename.
       */
      fun map(reader: ResponseReader): Home = Home(
        reader.readString(RESPONSE_FIELDS[0])!!,
        Fragments.map(reader)
        )
    }

    data class Fragments(
      val statTeamMatchFragment: StatTeamMatchFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(statTeamMatchFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * readFragment uses a forFragment descriptor; the !! makes map throw if the reader returns
         * null for the team fragment.
         */
        @Suppress("UNUSED_EXPRESSION")
        fun map(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<StatTeamMatchFragment>(RESPONSE_FIELDS[0]) { reader ->
            StatTeamMatchFragment.fromResponse(reader)
          }!!
          )
      }
    }
  }

  /**
   * Same shape and parsing as Home, applied to the away team object.
   */
  data class Away(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )


      /**
       * Reads __typename, then hands the same reader to the Fragments holder for the away team's
       * fields.
       */
      fun map(reader: ResponseReader): Away = Away(
        reader.readString(RESPONSE_FIELDS[0])!!,
        Fragments.map(reader)
        )
    }

    data class Fragments(
      val statTeamMatchFragment: StatTeamMatchFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(statTeamMatchFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        @Suppress("UNUSED_EXPRESSION")
        fun map(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<StatTeamMatchFragment>(RESPONSE_FIELDS[0]) { reader ->
            StatTeamMatchFragment.fromResponse(reader)
          }!!
          )
      }
    }
  }

  /**
   * Holds the required season object; its Fragments holder parses StatSeasonChildFragment.
   */
  data class Season(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // As with the teams, the season fragment writes its fields into this object's writer.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )


      fun map(reader: ResponseReader): Season = Season(
        reader.readString(RESPONSE_FIELDS[0])!!,
        Fragments.map(reader)
        )
    }

    data class Fragments(
      val statSeasonChildFragment: StatSeasonChildFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(statSeasonChildFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Builds the season child fragment with its parse function, not fromResponse, and forces
         * the result non-null.
         */
        @Suppress("UNUSED_EXPRESSION")
        fun map(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<StatSeasonChildFragment>(RESPONSE_FIELDS[0]) { reader ->
            StatSeasonChildFragment.parse(reader)
          }!!
          )
      }
    }
  }

  /**
   * One element of the bettingOdds list; the outer map calls BettingOdd.map once for each list
   * item the reader yields.
   */
  data class BettingOdd(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )


      /**
       * Reads the item's __typename, then hands the same reader to Fragments.map to parse the odds
       * entry.
       */
      fun map(reader: ResponseReader): BettingOdd = BettingOdd(
        reader.readString(RESPONSE_FIELDS[0])!!,
        Fragments.map(reader)
        )
    }

    data class Fragments(
      val bettingMatchOddsEntryFragment: BettingMatchOddsEntryFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(bettingMatchOddsEntryFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Parses the odds entry with BettingMatchOddsEntryFragment.fromResponse; a null result
         * throws, and the outer map fails with it.
         */
        @Suppress("UNUSED_EXPRESSION")
        fun map(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<BettingMatchOddsEntryFragment>(RESPONSE_FIELDS[0]) { reader ->
            BettingMatchOddsEntryFragment.fromResponse(reader)
          }!!
          )
      }
    }
  }
}
