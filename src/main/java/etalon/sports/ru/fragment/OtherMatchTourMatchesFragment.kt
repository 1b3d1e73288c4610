/*
 * Converts a match fragment from a GraphQL response into nested Kotlin data classes and writes it
 * back, using Apollo's ResponseReader and ResponseFieldMarshaller. Each class pairs a marshaller()
 * that writes its fields by index into its companion's RESPONSE_FIELDS with an invoke() that reads
 * the same indices in the same order. Parsing descends from the match into Home and Away, their
 * Team and Team1, then the event list, each Value and AsStatScoreChange. Required fields are
 * unwrapped with !!, so a missing value throws; nullable objects and lists stay null. Team bodies
 * and score-change bodies come from StatTeamChildFragment and StatScoreChangeFragment through
 * Fragments wrappers.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.type.CustomScalarType

/**
 * Holds one match: both sides, the schedule stamp, the status and the event list. Home, away and
 * events may be null; the other fields are required.
 */
data class OtherMatchTourMatchesFragment(
  val __typename: String,
  val id: String,
  val status: String,
  val scheduledAtStamp: Int,
  val currentMinute: String,
  val home: Home?,
  val away: Away?,
  val events: List<Event?>?
) {
  /**
   * Every write uses the RESPONSE_FIELDS entry at the same index that invoke reads. Reordering the
   * array without updating both methods would pair values with the wrong field descriptors.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // The cast is needed because the array is typed as ResponseField, while writeCustom takes the
    // CustomTypeField made by forCustomType for the ID scalar.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[2], status)
    writer.writeInt(RESPONSE_FIELDS[3], scheduledAtStamp)
    writer.writeString(RESPONSE_FIELDS[4], currentMinute)
    // A null home passes a null marshaller, which records the field as null rather than skipping
    // it.
    writer.writeObject(RESPONSE_FIELDS[5], home?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[6], away?.marshaller())
    // A null events list reaches the lambda as null. The safe call on value then writes no items.
    writer.writeList(RESPONSE_FIELDS[7], events) { value, listItemWriter ->
      value?.forEach {
        // Null elements are kept as null entries, so the list length and item positions survive a
        // round trip.
        listItemWriter.writeObject(it?.marshaller())
      }
    }
  }

  companion object Parser {
    /**
     * The fourth argument of each descriptor marks the field optional. Only home, away and events
     * are marked true, which matches the nullable constructor parameters.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
      ResponseField.forString("status", "status", null, false, null),
      ResponseField.forInt("scheduledAtStamp", "scheduledAtStamp", null, false, null),
      ResponseField.forString("currentMinute", "currentMinute", null, false, null),
      ResponseField.forObject("home", "home", null, true, null),
      ResponseField.forObject("away", "away", null, true, null),
      ResponseField.forList("events", "events", mapOf<String, Any>("radarType" to
          listOf("score_change")), true, null)
    )

    // GraphQL text of this fragment
    private val FRAGMENT_DEFINITION: String = "fragment OtherMatchTourMatchesFragment on statMatch {\n  __typename\n  id\n  status\n  scheduledAtStamp\n  currentMinute\n  home {\n    __typename\n    score\n    penaltyScore\n    team {\n      __typename\n      ...StatTeamChildFragment\n    }\n  }\n  away {\n    __typename\n    score\n    penaltyScore\n    team {\n      __typename\n      ...StatTeamChildFragment\n    }\n  }\n  events(radarType: [\"score_change\"]) {\n    __typename\n    id\n    periodType\n    unix_time\n    value {\n      __typename\n      ... on statScoreChange {\n        ...StatScoreChangeFragment\n      }\n    }\n  }\n}"

    /**
     * Reads the fields in array order. Here a null home or away stays null, but a null status, for
     * example, throws at the !!.
     */
    operator fun invoke(reader: ResponseReader): OtherMatchTourMatchesFragment = reader.run {
      // Arguments are positional, so their order must match the constructor parameters as well as
      // RESPONSE_FIELDS.
      OtherMatchTourMatchesFragment(
        readString(RESPONSE_FIELDS[0])!!,
        readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
        readString(RESPONSE_FIELDS[2])!!,
        readInt(RESPONSE_FIELDS[3])!!,
        readString(RESPONSE_FIELDS[4])!!,
        readObject<Home>(RESPONSE_FIELDS[5]) { reader ->
          Home(reader)
        },
        readObject<Away>(RESPONSE_FIELDS[6]) { reader ->
          Away(reader)
        },
        readList<Event>(RESPONSE_FIELDS[7]) { reader ->
          reader.readObject<Event> { reader ->
            Event(reader)
          }
        }
      )
    }
  }

  /**
   * One side of the match: its score, its penalty score and an optional team.
   */
  data class Home(
    val __typename: String,
    val score: Int,
    val penaltyScore: Int,
    val team: Team?
  ) {
    /**
     * Mirrors invoke field by field. Team is nullable and goes through the same null-marshaller
     * path as the outer home field.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], score)
      writer.writeInt(RESPONSE_FIELDS[2], penaltyScore)
      writer.writeObject(RESPONSE_FIELDS[3], team?.marshaller())
    }

    companion object Parser {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("score", "score", null, false, null),
        ResponseField.forInt("penaltyScore", "penaltyScore", null, false, null),
        ResponseField.forObject("team", "team", null, true, null)
      )

      /**
       * Score and penaltyScore are required Ints, so a null in either one throws.
       */
      operator fun invoke(reader: ResponseReader): Home = reader.run {
        Home(
          readString(RESPONSE_FIELDS[0])!!,
          readInt(RESPONSE_FIELDS[1])!!,
          readInt(RESPONSE_FIELDS[2])!!,
          readObject<Team>(RESPONSE_FIELDS[3]) { reader ->
            Team(reader)
          }
        )
      }
    }
  }

  /**
   * Carries only its __typename directly. Every other team field lives in the
   * StatTeamChildFragment held by fragments.
   */
  data class Team(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment marshaller writes into the same writer, so its fields sit beside __typename
      // on the same object instead of under a nested key.
      fragments.marshaller().marshal(writer)
    }

    /**
     * Wraps the single named fragment that is spread into the team selection.
     */
    data class Fragments(
      val statTeamChildFragment: StatTeamChildFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(statTeamChildFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * forFragment is given no type condition here, so the fragment is read unconditionally. A
         * null result throws at the !!.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<StatTeamChildFragment>(RESPONSE_FIELDS[0]) { reader ->
            StatTeamChildFragment(reader)
          }!!
        )

      }
    }

    companion object Parser {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Passing the same reader lets the fragment read its fields from the team object already
       * being parsed.
       */
      operator fun invoke(reader: ResponseReader): Team = reader.run {
        Team(
          readString(RESPONSE_FIELDS[0])!!,
          Team.Fragments(this)
        )
      }
    }
  }

  /**
   * Same shape and rules as Home, except the team is held as Team1.
   */
  data class Away(
    val __typename: String,
    val score: Int,
    val penaltyScore: Int,
    val team: Team1?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], score)
      writer.writeInt(RESPONSE_FIELDS[2], penaltyScore)
      writer.writeObject(RESPONSE_FIELDS[3], team?.marshaller())
    }

    companion object Parser {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("score", "score", null, false, null),
        ResponseField.forInt("penaltyScore", "penaltyScore", null, false, null),
        ResponseField.forObject("team", "team", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Away = reader.run {
        Away(
          readString(RESPONSE_FIELDS[0])!!,
          readInt(RESPONSE_FIELDS[1])!!,
          readInt(RESPONSE_FIELDS[2])!!,
          readObject<Team1>(RESPONSE_FIELDS[3]) { reader ->
            Team1(reader)
          }
        )
      }
    }
  }

  /**
   * A copy of Team with its own Fragments and Parser. It is used only for the away side.
   */
  data class Team1(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val statTeamChildFragment: StatTeamChildFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(statTeamChildFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<StatTeamChildFragment>(RESPONSE_FIELDS[0]) { reader ->
            StatTeamChildFragment(reader)
          }!!
        )

      }
    }

    companion object Parser {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Team1 = reader.run {
        Team1(
          readString(RESPONSE_FIELDS[0])!!,
          Team1.Fragments(this)
        )
      }
    }
  }

  /**
   * One entry of the events list, which is requested with the radarType score_change argument.
   */
  data class Event(
    val __typename: String,
    val id: String,
    val periodType: String?,
    val unix_time: Int,
    val value: Value?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], id)
      // periodType is the one nullable scalar, so a null here is written as null.
      writer.writeString(RESPONSE_FIELDS[2], periodType)
      writer.writeInt(RESPONSE_FIELDS[3], unix_time)
      writer.writeObject(RESPONSE_FIELDS[4], value?.marshaller())
    }

    companion object Parser {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("id", "id", null, false, null),
        ResponseField.forString("periodType", "periodType", null, true, null),
        ResponseField.forInt("unix_time", "unix_time", null, false, null),
        ResponseField.forObject("value", "value", null, true, null)
      )

      /**
       * Every field except periodType and value must be present, or a !! throws.
       */
      operator fun invoke(reader: ResponseReader): Event = reader.run {
        Event(
          readString(RESPONSE_FIELDS[0])!!,
          readString(RESPONSE_FIELDS[1])!!,
          readString(RESPONSE_FIELDS[2]),
          readInt(RESPONSE_FIELDS[3])!!,
          readObject<Value>(RESPONSE_FIELDS[4]) { reader ->
            Value(reader)
          }
        )
      }
    }
  }

  /**
   * A polymorphic value. asStatScoreChange is filled only when the concrete type matches the
   * statScoreChange condition.
   */
  data class Value(
    val __typename: String,
    val asStatScoreChange: AsStatScoreChange?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // When the value is not a score change, this receives a null marshaller.
      writer.writeFragment(asStatScoreChange?.marshaller())
    }

    companion object Parser {
      /**
       * The second entry carries a type condition on statScoreChange, so the reader applies that
       * fragment only to objects of that type.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("statScoreChange"))))
      )

      /**
       * readFragment here has no !!, so a value of another type gives a Value with
       * asStatScoreChange set to null.
       */
      operator fun invoke(reader: ResponseReader): Value = reader.run {
        Value(
          readString(RESPONSE_FIELDS[0])!!,
          readFragment<AsStatScoreChange>(RESPONSE_FIELDS[1]) { reader ->
            AsStatScoreChange(reader)
          }
        )
      }
    }
  }

  /**
   * The statScoreChange branch of Value. Its fields come from StatScoreChangeFragment.
   */
  data class AsStatScoreChange(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Writes the fragment's fields onto the same object that holds __typename.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val statScoreChangeFragment: StatScoreChangeFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(statScoreChangeFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Builds the fragment with StatScoreChangeFragment.map instead of calling invoke, as the
         * team wrappers do. It is still required, via !!.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<StatScoreChangeFragment>(RESPONSE_FIELDS[0]) { reader ->
            StatScoreChangeFragment.map(reader)
          }!!
        )

      }
    }

    companion object Parser {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reuses the current reader, so the fragment parses the same value object rather than a
       * nested one.
       */
      operator fun invoke(reader: ResponseReader): AsStatScoreChange = reader.run {
        AsStatScoreChange(
          readString(RESPONSE_FIELDS[0])!!,
          AsStatScoreChange.Fragments(this)
        )
      }
    }
  }
}
