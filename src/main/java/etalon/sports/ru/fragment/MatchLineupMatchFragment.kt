/*
 * Models one GraphQL fragment on a match, with its id, optional home and away teams and an
 * optional list of events, and converts it to and from Apollo's reader and writer APIs. Each
 * nested type pairs a `fromResponse` that pulls values out of a `ResponseReader` with a
 * `marshaller` that writes the same values back through a `ResponseFieldMarshaller`, and each uses
 * its own private `fields` array to describe the keys. Reading starts at the outer `fromResponse`
 * and goes down through `Event`, then `Value`, then one typed event variant and then a player
 * wrapper. Team and player data are not parsed here but handed to the separate fragment classes
 * `LineupStatTeamMatchFragment` and `StatPlayerFragment`.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.type.CustomScalarType
import etalon.sports.ru.type.MatchEventType

/**
 * Root of the fragment's data tree: `__typename` and `id` are required, while `home`, `away`, the
 * `events` list and each item in that list may be null.
 */
data class MatchLineupMatchFragment(
  val __typename: String,
  val id: String,
  val home: Home?,
  val away: Away?,
  val events: List<Event?>?
) {
  /**
   * Writes the fields in the same index order that `fromResponse` reads them; nested objects
   * delegate to their own marshallers, so the whole tree is written by one call to the returned
   * marshaller.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      // The cast holds because `fields[1]` is built by `forCustomType` with `CustomScalarType.ID`,
      // which lets the writer pass `id` through the custom scalar handling instead of writing it
      // as a plain string.
      writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
      val homeField = fields[2]
      // When `home` is null, `?.` yields a null marshaller and a null object is written under the
      // field.
      writer.writeObject(homeField, home?.marshaller())
      val awayField = fields[3]
      writer.writeObject(awayField, away?.marshaller())
      // A null `events` list is passed straight to `writeList`; inside the lambda `forEach` is
      // skipped for it, and each null item writes a null object, so `[e1, null]` writes two
      // entries with the second empty.
      writer.writeList(fields[4], events) { value, listItemWriter ->
        value?.forEach { event ->
          listItemWriter.writeObject(event?.marshaller())
        }
      }
    }
  }

  /**
   * Team wrapper that keeps the object's `__typename` next to the parsed team fragment.
   */
  data class Home(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        // The fragment is marshalled into the same writer, so its keys end up beside `__typename`
        // inside the `home` object instead of under a nested key.
        fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Holds the one fragment spread that is selected on the team object.
     */
    data class Fragments(
      val lineupStatTeamMatchFragment: LineupStatTeamMatchFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(lineupStatTeamMatchFragment.marshaller())
        }
      }

      companion object {
        /**
         * The fragment field has no type condition, so it is not limited to any one concrete
         * `__typename`.
         */
        private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Reads the team fragment from the same reader that read `__typename`, so both come from
         * one JSON object.
         */
        fun fromResponse(reader: ResponseReader): Fragments {
          val fragment = reader.readFragment(fields[0]) { fragmentReader ->
            LineupStatTeamMatchFragment.fromResponse(fragmentReader)
          }
          // `!!` turns a missing fragment result into a `NullPointerException` instead of building
          // a `Fragments` without its required value.
          val lineupStatTeamMatchFragment = fragment!!
          return Fragments(lineupStatTeamMatchFragment)
        }
      }
    }

    companion object {
      /**
       * Index 0 is declared non-optional (`false`), which matches the `!!` on the read below.
       */
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads `__typename`, then parses the rest of the same object as the team fragment; a null
       * `__typename` throws at `!!`.
       */
      fun fromResponse(reader: ResponseReader): Home {
        val __typename = reader.readString(fields[0])!!
        val fragments = Fragments.fromResponse(reader)
        return Home(__typename, fragments)
      }
    }
  }

  /**
   * Same shape and parsing as `Home`, kept as its own type because it is selected under the `away`
   * key.
   */
  data class Away(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Same single-fragment holder as `Home.Fragments`, built from the `away` object.
     */
    data class Fragments(
      val lineupStatTeamMatchFragment: LineupStatTeamMatchFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(lineupStatTeamMatchFragment.marshaller())
        }
      }

      companion object {
        private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun fromResponse(reader: ResponseReader): Fragments {
          // As with `home`, the team fragment is read from the same object reader as
          // `Away.__typename`.
          val fragment = reader.readFragment(fields[0]) { fragmentReader ->
            LineupStatTeamMatchFragment.fromResponse(fragmentReader)
          }
          // `!!` makes a null fragment result fail here as a `NullPointerException`.
          val lineupStatTeamMatchFragment = fragment!!
          return Fragments(lineupStatTeamMatchFragment)
        }
      }
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun fromResponse(reader: ResponseReader): Away {
        val __typename = reader.readString(fields[0])!!
        val fragments = Fragments.fromResponse(reader)
        return Away(__typename, fragments)
      }
    }
  }

  /**
   * Player wrapper for the scorer of a score change; the player data comes from
   * `StatPlayerFragment.unmarshal`.
   */
  data class GoalScorer(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val statPlayerFragment: StatPlayerFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(statPlayerFragment.marshaller())
        }
      }

      companion object {
        private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Player fragments are built with `StatPlayerFragment.unmarshal`, whereas team fragments
         * above use `fromResponse`; the two helpers come from different classes and differ in
         * name.
         */
        fun fromResponse(reader: ResponseReader): Fragments {
          val fragment = reader.readFragment(fields[0]) { fragmentReader ->
            StatPlayerFragment.unmarshal(fragmentReader)
          }
          // `!!` requires the player fragment to be present once `goalScorer` itself is non-null.
          val statPlayerFragment = fragment!!
          return Fragments(statPlayerFragment)
        }
      }
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Only reached when the `goalScorer` object is non-null, because `readObject` calls this
       * lambda only for a present object.
       */
      fun fromResponse(reader: ResponseReader): GoalScorer {
        val __typename = reader.readString(fields[0])!!
        val fragments = Fragments.fromResponse(reader)
        return GoalScorer(__typename, fragments)
      }
    }
  }

  /**
   * Player wrapper for the assisting player of a score change, with the same layout as
   * `GoalScorer`.
   */
  data class Assist(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val statPlayerFragment: StatPlayerFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(statPlayerFragment.marshaller())
        }
      }

      companion object {
        private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun fromResponse(reader: ResponseReader): Fragments {
          val fragment = reader.readFragment(fields[0]) { fragmentReader ->
            StatPlayerFragment.unmarshal(fragmentReader)
          }
          // A null fragment result fails here with a `NullPointerException`, the same as in the
          // other wrappers.
          val statPlayerFragment = fragment!!
          return Fragments(statPlayerFragment)
        }
      }
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun fromResponse(reader: ResponseReader): Assist {
        val __typename = reader.readString(fields[0])!!
        val fragments = Fragments.fromResponse(reader)
        return Assist(__typename, fragments)
      }
    }
  }

  /**
   * Data for a score-change event; every field except `__typename` is optional, so either player
   * may be absent, for example a goal with no assist has `assist == null`.
   */
  data class AsStatScoreChange(
    val __typename: String,
    val period: Int?,
    val matchTime: Int?,
    val team: String?,
    val goalScorer: GoalScorer?,
    val assist: Assist?
  ) {
    /**
     * Writes the scalars and then the two player objects, with indices 1 to 5 matching the
     * `fields` array below.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        writer.writeInt(fields[1], period)
        writer.writeInt(fields[2], matchTime)
        writer.writeString(fields[3], team)
        val goalScorerField = fields[4]
        writer.writeObject(goalScorerField, goalScorer?.marshaller())
        val assistField = fields[5]
        writer.writeObject(assistField, assist?.marshaller())
      }
    }

    companion object {
      /**
       * The boolean argument marks a field as optional; only `__typename` is `false` here, which
       * is why `fromResponse` uses `!!` only on it.
       */
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("period", "period", null, true, null),
        ResponseField.forInt("matchTime", "matchTime", null, true, null),
        ResponseField.forString("team", "team", null, true, null),
        ResponseField.forObject("goalScorer", "goalScorer", null, true, null),
        ResponseField.forObject("assist", "assist", null, true, null)
      )

      /**
       * Nullable `readInt` and `readString` results are passed on as they are, so an absent
       * `period` becomes a null property rather than 0.
       */
      fun fromResponse(reader: ResponseReader): AsStatScoreChange {
        val __typename = reader.readString(fields[0])!!
        val period = reader.readInt(fields[1])
        val matchTime = reader.readInt(fields[2])
        val team = reader.readString(fields[3])
        val goalScorer = reader.readObject(fields[4]) { objectReader ->
          GoalScorer.fromResponse(objectReader)
        }
        val assist = reader.readObject(fields[5]) { objectReader ->
          Assist.fromResponse(objectReader)
        }
        return AsStatScoreChange(__typename, period, matchTime, team, goalScorer, assist)
      }
    }
  }

  /**
   * Card event that stores the minute, the team string and the `Player` wrapper.
   */
  data class AsStatYellowCard(
    val __typename: String,
    val matchTime: Int?,
    val team: String?,
    val player: Player?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        writer.writeInt(fields[1], matchTime)
        writer.writeString(fields[2], team)
        val playerField = fields[3]
        writer.writeObject(playerField, player?.marshaller())
      }
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("matchTime", "matchTime", null, true, null),
        ResponseField.forString("team", "team", null, true, null),
        ResponseField.forObject("player", "player", null, true, null)
      )

      /**
       * `player` stays null when the JSON object is null or missing, since `readObject` does not
       * call the lambda then.
       */
      fun fromResponse(reader: ResponseReader): AsStatYellowCard {
        val __typename = reader.readString(fields[0])!!
        val matchTime = reader.readInt(fields[1])
        val team = reader.readString(fields[2])
        val player = reader.readObject(fields[3]) { objectReader ->
          Player.fromResponse(objectReader)
        }
        return AsStatYellowCard(__typename, matchTime, team, player)
      }
    }
  }

  /**
   * Same layout as `AsStatYellowCard`, but the player is typed as `Player1`, so both card types
   * keep their own wrapper class.
   */
  data class AsStatRedCard(
    val __typename: String,
    val matchTime: Int?,
    val team: String?,
    val player: Player1?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        writer.writeInt(fields[1], matchTime)
        writer.writeString(fields[2], team)
        val playerField = fields[3]
        writer.writeObject(playerField, player?.marshaller())
      }
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("matchTime", "matchTime", null, true, null),
        ResponseField.forString("team", "team", null, true, null),
        ResponseField.forObject("player", "player", null, true, null)
      )

      /**
       * Parses the red-card variant; only `__typename` is required, and `Player1.fromResponse`
       * runs only when a player object is present.
       */
      fun fromResponse(reader: ResponseReader): AsStatRedCard {
        val __typename = reader.readString(fields[0])!!
        val matchTime = reader.readInt(fields[1])
        val team = reader.readString(fields[2])
        val player = reader.readObject(fields[3]) { objectReader ->
          Player1.fromResponse(objectReader)
        }
        return AsStatRedCard(__typename, matchTime, team, player)
      }
    }
  }

  /**
   * Same layout again, with the player typed as `Player2`.
   */
  data class AsStatYellowRedCard(
    val __typename: String,
    val matchTime: Int?,
    val team: String?,
    val player: Player2?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        writer.writeInt(fields[1], matchTime)
        writer.writeString(fields[2], team)
        val playerField = fields[3]
        writer.writeObject(playerField, player?.marshaller())
      }
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("matchTime", "matchTime", null, true, null),
        ResponseField.forString("team", "team", null, true, null),
        ResponseField.forObject("player", "player", null, true, null)
      )

      /**
       * Parses the yellow-red variant in the same order as the other card variants, using
       * `Player2` for the player object.
       */
      fun fromResponse(reader: ResponseReader): AsStatYellowRedCard {
        val __typename = reader.readString(fields[0])!!
        val matchTime = reader.readInt(fields[1])
        val team = reader.readString(fields[2])
        val player = reader.readObject(fields[3]) { objectReader ->
          Player2.fromResponse(objectReader)
        }
        return AsStatYellowRedCard(__typename, matchTime, team, player)
      }
    }
  }

  /**
   * Substitution event with two separate player wrappers, one for the incoming player and one for
   * the outgoing one, each of which may be null.
   */
  data class AsStatSubstitution(
    val __typename: String,
    val matchTime: Int?,
    val team: String?,
    val playerIn: PlayerIn?,
    val playerOut: PlayerOut?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        writer.writeInt(fields[1], matchTime)
        writer.writeString(fields[2], team)
        val playerInField = fields[3]
        writer.writeObject(playerInField, playerIn?.marshaller())
        val playerOutField = fields[4]
        writer.writeObject(playerOutField, playerOut?.marshaller())
      }
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("matchTime", "matchTime", null, true, null),
        ResponseField.forString("team", "team", null, true, null),
        ResponseField.forObject("playerIn", "playerIn", null, true, null),
        ResponseField.forObject("playerOut", "playerOut", null, true, null)
      )

      /**
       * The two player objects are read separately, so a substitution can come back with only one
       * side filled.
       */
      fun fromResponse(reader: ResponseReader): AsStatSubstitution {
        val __typename = reader.readString(fields[0])!!
        val matchTime = reader.readInt(fields[1])
        val team = reader.readString(fields[2])
        val playerIn = reader.readObject(fields[3]) { objectReader ->
          PlayerIn.fromResponse(objectReader)
        }
        val playerOut = reader.readObject(fields[4]) { objectReader ->
          PlayerOut.fromResponse(objectReader)
        }
        return AsStatSubstitution(__typename, matchTime, team, playerIn, playerOut)
      }
    }
  }

  /**
   * Polymorphic event payload: one `as…` property per concrete GraphQL type, chosen by the type
   * conditions in `fields`.
   */
  data class Value(
    val __typename: String,
    val asStatScoreChange: AsStatScoreChange?,
    val asStatYellowCard: AsStatYellowCard?,
    val asStatRedCard: AsStatRedCard?,
    val asStatYellowRedCard: AsStatYellowRedCard?,
    val asStatSubstitution: AsStatSubstitution?
  ) {
    /**
     * Every variant is passed to `writeFragment`; null variants give a null marshaller, so in the
     * normal case only the one matching variant contributes fields.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        writer.writeFragment(asStatScoreChange?.marshaller())
        writer.writeFragment(asStatYellowCard?.marshaller())
        writer.writeFragment(asStatRedCard?.marshaller())
        writer.writeFragment(asStatYellowRedCard?.marshaller())
        writer.writeFragment(asStatSubstitution?.marshaller())
      }
    }

    companion object {
      /**
       * Indices 1 to 5 each carry a type condition naming one concrete type, which links each
       * `as…` property to a single `__typename` value.
       */
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("statScoreChange")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("statYellowCard")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("statRedCard")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("statYellowRedCard")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("statSubstitution"))))
      )

      /**
       * Each `readFragment` is gated by its type condition; for a value whose `__typename` is
       * `statRedCard`, `asStatRedCard` is expected to be built while the other four stay null.
       */
      fun fromResponse(reader: ResponseReader): Value {
        val __typename = reader.readString(fields[0])!!
        val asStatScoreChange = reader.readFragment(fields[1]) { fragmentReader ->
          AsStatScoreChange.fromResponse(fragmentReader)
        }
        val asStatYellowCard = reader.readFragment(fields[2]) { fragmentReader ->
          AsStatYellowCard.fromResponse(fragmentReader)
        }
        val asStatRedCard = reader.readFragment(fields[3]) { fragmentReader ->
          AsStatRedCard.fromResponse(fragmentReader)
        }
        val asStatYellowRedCard = reader.readFragment(fields[4]) { fragmentReader ->
          AsStatYellowRedCard.fromResponse(fragmentReader)
        }
        val asStatSubstitution = reader.readFragment(fields[5]) { fragmentReader ->
          AsStatSubstitution.fromResponse(fragmentReader)
        }
        return Value(__typename, asStatScoreChange, asStatYellowCard, asStatRedCard,
            asStatYellowRedCard, asStatSubstitution)
      }
    }
  }

  /**
   * Player wrapper used by `AsStatYellowCard`.
   */
  data class Player(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val statPlayerFragment: StatPlayerFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(statPlayerFragment.marshaller())
        }
      }

      companion object {
        private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun fromResponse(reader: ResponseReader): Fragments {
          val fragment = reader.readFragment(fields[0]) { fragmentReader ->
            StatPlayerFragment.unmarshal(fragmentReader)
          }
          val statPlayerFragment = fragment!!
          return Fragments(statPlayerFragment)
        }
      }
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads the required `__typename`, then the player fragment from the same object.
       */
      fun fromResponse(reader: ResponseReader): Player {
        val __typename = reader.readString(fields[0])!!
        val fragments = Fragments.fromResponse(reader)
        return Player(__typename, fragments)
      }
    }
  }

  /**
   * Player wrapper used by `AsStatRedCard`, with the same layout as `Player`.
   */
  data class Player1(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val statPlayerFragment: StatPlayerFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(statPlayerFragment.marshaller())
        }
      }

      companion object {
        private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun fromResponse(reader: ResponseReader): Fragments {
          val fragment = reader.readFragment(fields[0]) { fragmentReader ->
            StatPlayerFragment.unmarshal(fragmentReader)
          }
          val statPlayerFragment = fragment!!
          return Fragments(statPlayerFragment)
        }
      }
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Parses exactly like `Player.fromResponse`, but returns the `Player1` type.
       */
      fun fromResponse(reader: ResponseReader): Player1 {
        val __typename = reader.readString(fields[0])!!
        val fragments = Fragments.fromResponse(reader)
        return Player1(__typename, fragments)
      }
    }
  }

  /**
   * Player wrapper used by `AsStatYellowRedCard`.
   */
  data class Player2(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val statPlayerFragment: StatPlayerFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(statPlayerFragment.marshaller())
        }
      }

      companion object {
        private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun fromResponse(reader: ResponseReader): Fragments {
          val fragment = reader.readFragment(fields[0]) { fragmentReader ->
            StatPlayerFragment.unmarshal(fragmentReader)
          }
          val statPlayerFragment = fragment!!
          return Fragments(statPlayerFragment)
        }
      }
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Parses exactly like `Player.fromResponse`, but returns the `Player2` type.
       */
      fun fromResponse(reader: ResponseReader): Player2 {
        val __typename = reader.readString(fields[0])!!
        val fragments = Fragments.fromResponse(reader)
        return Player2(__typename, fragments)
      }
    }
  }

  /**
   * Incoming-player wrapper used by `AsStatSubstitution`.
   */
  data class PlayerIn(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val statPlayerFragment: StatPlayerFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(statPlayerFragment.marshaller())
        }
      }

      companion object {
        private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun fromResponse(reader: ResponseReader): Fragments {
          val fragment = reader.readFragment(fields[0]) { fragmentReader ->
            StatPlayerFragment.unmarshal(fragmentReader)
          }
          val statPlayerFragment = fragment!!
          return Fragments(statPlayerFragment)
        }
      }
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Builds `PlayerIn` from `__typename` and the player fragment, both read from the `playerIn`
       * object.
       */
      fun fromResponse(reader: ResponseReader): PlayerIn {
        val __typename = reader.readString(fields[0])!!
        val fragments = Fragments.fromResponse(reader)
        return PlayerIn(__typename, fragments)
      }
    }
  }

  /**
   * Outgoing-player wrapper used by `AsStatSubstitution`.
   */
  data class PlayerOut(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val statPlayerFragment: StatPlayerFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(statPlayerFragment.marshaller())
        }
      }

      companion object {
        private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun fromResponse(reader: ResponseReader): Fragments {
          val fragment = reader.readFragment(fields[0]) { fragmentReader ->
            StatPlayerFragment.unmarshal(fragmentReader)
          }
          val statPlayerFragment = fragment!!
          return Fragments(statPlayerFragment)
        }
      }
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Builds `PlayerOut` from `__typename` and the player fragment, both read from the
       * `playerOut` object.
       */
      fun fromResponse(reader: ResponseReader): PlayerOut {
        val __typename = reader.readString(fields[0])!!
        val fragments = Fragments.fromResponse(reader)
        return PlayerOut(__typename, fragments)
      }
    }
  }

  /**
   * One item from the `events` list: `id`, `type` and `unix_time` are required, and the detail
   * object `value` is optional.
   */
  data class Event(
    val __typename: String,
    val id: String,
    val type: MatchEventType,
    val unix_time: Int,
    val value: Value?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        writer.writeString(fields[1], id)
        // The enum is written back as its raw string, which mirrors how `fromResponse` reads it as
        // a string and maps it with `fromRawValue`.
        writer.writeString(fields[2], type.rawValue)
        writer.writeInt(fields[3], unix_time)
        val valueField = fields[4]
        writer.writeObject(valueField, value?.marshaller())
      }
    }

    companion object {
      /**
       * `type` is declared with `forEnum`, but the reader still gets it through `readString`, and
       * the mapping to `MatchEventType` happens in code.
       */
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("id", "id", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null),
        ResponseField.forInt("unix_time", "unix_time", null, false, null),
        ResponseField.forObject("value", "value", null, true, null)
      )

      /**
       * Every required field goes through `!!`, so an event without `id`, `type` or `unix_time`
       * fails with a `NullPointerException` instead of being skipped.
       */
      fun fromResponse(reader: ResponseReader): Event {
        val __typename = reader.readString(fields[0])!!
        val id = reader.readString(fields[1])!!
        val rawType = reader.readString(fields[2])!!
        // The raw string is converted by `MatchEventType.fromRawValue`; what it returns for a
        // string it does not know is decided there.
        val type = MatchEventType.fromRawValue(rawType)
        // `unix_time` is an `Int`, so the value is held as a 32-bit signed number of whatever unit
        // the server sends.
        val unix_time = reader.readInt(fields[3])!!
        val value = reader.readObject(fields[4]) { objectReader ->
          Value.fromResponse(objectReader)
        }
        return Event(__typename, id, type, unix_time, value)
      }
    }
  }

  /**
   * Holds the root field descriptors, the fragment's GraphQL text and the entry point for parsing.
   */
  companion object {
    /**
     * The index order here (`__typename`, `id`, `home`, `away`, `events`) is the contract shared
     * by `marshaller` and `fromResponse`, so a reordered entry must be matched at every
     * `fields[n]` use.
     */
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
      ResponseField.forObject("home", "home", null, true, null),
      ResponseField.forObject("away", "away", null, true, null),
      ResponseField.forList("events", "events",
          mapOf("radarType" to mapOf("kind" to "Variable", "variableName" to "events")), true,
          null)
    )

    /**
     * GraphQL text of the fragment whose selections the nested classes mirror; `\$events` escapes
     * Kotlin string templating so the literal `$events` variable reaches the query.
     */
    private val QUERY_DOCUMENT: String = "fragment MatchLineupMatchFragment on statMatch {\n" +
        "  __typename\n" +
        "  id\n" +
        "  home {\n" +
        "    __typename\n" +
        "    ...LineupStatTeamMatchFragment\n" +
        "  }\n" +
        "  away {\n" +
        "    __typename\n" +
        "    ...LineupStatTeamMatchFragment\n" +
        "  }\n" +
        "  events(radarType: \$events) {\n" +
        "    __typename\n" +
        "    id\n" +
        "    type\n" +
        "    unix_time\n" +
        "    value {\n" +
        "      __typename\n" +
        "      ... on statScoreChange {\n" +
        "        period\n" +
        "        matchTime\n" +
        "        team\n" +
        "        goalScorer {\n" +
        "          __typename\n" +
        "          ...StatPlayerFragment\n" +
        "        }\n" +
        "        assist {\n" +
        "          __typename\n" +
        "          ...StatPlayerFragment\n" +
        "        }\n" +
        "      }\n" +
        "      ... on statYellowCard {\n" +
        "        matchTime\n" +
        "        team\n" +
        "        player {\n" +
        "          __typename\n" +
        "          ...StatPlayerFragment\n" +
        "        }\n" +
        "      }\n" +
        "      ... on statRedCard {\n" +
        "        matchTime\n" +
        "        team\n" +
        "        player {\n" +
        "          __typename\n" +
        "          ...StatPlayerFragment\n" +
        "        }\n" +
        "      }\n" +
        "      ... on statYellowRedCard {\n" +
        "        matchTime\n" +
        "        team\n" +
        "        player {\n" +
        "          __typename\n" +
        "          ...StatPlayerFragment\n" +
        "        }\n" +
        "      }\n" +
        "      ... on statSubstitution {\n" +
        "        matchTime\n" +
        "        team\n" +
        "        playerIn {\n" +
        "          __typename\n" +
        "          ...StatPlayerFragment\n" +
        "        }\n" +
        "        playerOut {\n" +
        "          __typename\n" +
        "          ...StatPlayerFragment\n" +
        "        }\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}"

    /**
     * Parses one fragment object; `home`, `away` and `events` stay null when their JSON values are
     * null or absent.
     */
    fun fromResponse(reader: ResponseReader): MatchLineupMatchFragment {
      val __typename = reader.readString(fields[0])!!
      // `id` is read through the custom-scalar path declared in `fields[1]` and typed as `String`.
      val idValue = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)
      // `id` is required, so a null result throws here.
      val id = idValue!!
      val home = reader.readObject(fields[2]) { objectReader ->
        Home.fromResponse(objectReader)
      }
      val away = reader.readObject(fields[3]) { objectReader ->
        Away.fromResponse(objectReader)
      }
      // Each list item is read with `readObject`, so a null entry becomes a null `Event` in the
      // list instead of ending the parse.
      val events = reader.readList(fields[4]) { listItemReader ->
        listItemReader.readObject { objectReader ->
          Event.fromResponse(objectReader)
        }
      }
      return MatchLineupMatchFragment(__typename, id, home, away, events)
    }
  }
}
