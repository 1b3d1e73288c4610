/*
 * Converts one team-statistics GraphQL fragment between Apollo's response reader and writer and a
 * tree of immutable Kotlin data classes. Each class pairs a private FIELDS table with two methods:
 * map builds the instance from a ResponseReader, and marshaller writes it back field by field.
 * Parents call their children's map and marshaller, so data moves from TeamStatFragment down
 * through Roster, LastFive and CurrentTournament to the leaf classes. Both directions use the same
 * FIELDS indices, so a field's position must agree in the table, in the constructor call and in
 * the writer calls. Required values are unwrapped with !!, so a missing non-null field raises
 * NullPointerException during mapping.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.type.CustomScalarType
import etalon.sports.ru.type.MatchResult
import etalon.sports.ru.type.PlayerBadgeType

/**
 * Root of the tree. currentTournaments and lastFive can be null as whole lists and can hold null
 * items. roster is always present, but its items can be null.
 */
data class TeamStatFragment(
  public val __typename: String,
  public val id: String,
  public val currentTournaments: List<CurrentTournament?>?,
  public val lastFive: List<LastFive?>?,
  public val roster: List<Roster?>
) {
  /**
   * Writes the five root fields in FIELDS order. Each list is written item by item through its
   * element's marshaller. A null item is written as a null object, because value?.marshaller()
   * yields null.
   */
  public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(FIELDS[0], __typename)
    // id is declared as the ID custom scalar, so it goes through writeCustom with a cast to
    // CustomTypeField. FIELDS[1] must stay a forCustomType entry, or this cast throws
    // ClassCastException.
    writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
    // For a null currentTournaments list the forEach is skipped, and the writer receives only the
    // null list.
    writer.writeList(FIELDS[2], currentTournaments) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())
      }
    }
    writer.writeList(FIELDS[3], lastFive) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())
      }
    }
    // roster is non-null by type, but the lambda still uses value?, so it follows the same shape
    // as the optional lists.
    writer.writeList(FIELDS[4], roster) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())
      }
    }
  }

  public companion object {
    /**
     * map and marshaller both index into this table, so keep entries in the order of the
     * constructor parameters. The fourth argument, nullable, is true only for the two optional
     * lists. The roster entry carries its achievements argument as a list of enum names that must
     * match roster(achievements: [...]) in FRAGMENT_DEFINITION, so edit the two together.
     */
    private val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
      ResponseField.forList("currentTournaments", "currentTournaments", null, true, null),
      ResponseField.forList("lastFive", "lastFive", null, true, null),
      ResponseField.forList("roster", "roster", mapOf("achievements" to listOf(
            "TOP_ASSIST",
            "TOP_SCORER",
            "TOUGH_GUY"
          )), false, null)
    )

    /**
     * GraphQL text of the fragment. ${'$'}id is how Kotlin puts a literal $id into a raw string,
     * so teamStanding receives the enclosing operation's id variable. Because of the SideFragment
     * and LogoFragment spreads, those fragment definitions have to be sent together with this
     * text.
     */
    public val FRAGMENT_DEFINITION: String = """
        fragment TeamStatFragment on statTeam {
          __typename
          id
          currentTournaments {
            __typename
            type
            currentSeason {
              __typename
              id
              name
              tournament {
                __typename
                id
              }
              teamStanding(idTeams: [${'$'}id]) {
                __typename
                total {
                  __typename
                  rank
                  groupName
                }
              }
            }
          }
          lastFive {
            __typename
            match {
              __typename
              id
              winner
              home {
                __typename
                ... SideFragment
              }
              away {
                __typename
                ... SideFragment
              }
            }
          }
          roster(achievements: [TOP_ASSIST, TOP_SCORER, TOUGH_GUY]) {
            __typename
            career {
              __typename
              player {
                __typename
                id
                name
                firstName
                lastName
                avatar {
                  __typename
                  ... LogoFragment
                }
              }
            }
            achievements {
              __typename
              type
              value {
                __typename
                ... on statTopScorer {
                  goals
                }
                ... on statTopAssist {
                  assists
                }
                ... on statToughGuy {
                  redCards
                  yellowCards
                }
              }
            }
            stat {
              __typename
              matchesPlayed
            }
          }
        }
        """.trimIndent()

    /**
     * Reads the root object. __typename, id and roster are unwrapped with !!, so their absence
     * throws, while a missing currentTournaments or lastFive yields null. Each list item is passed
     * to its element's map through readObject.
     */
    public fun map(reader: ResponseReader): TeamStatFragment = TeamStatFragment(
      reader.readString(FIELDS[0])!!,
      reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
      reader.readList(FIELDS[2]) { item -> item.readObject { CurrentTournament.map(it) } },
      reader.readList(FIELDS[3]) { item -> item.readObject { LastFive.map(it) } },
      reader.readList(FIELDS[4]) { item -> item.readObject { Roster.map(it) } }!!
    )
  }

  /**
   * Per-player statistics. matchesPlayed is required, so map throws if it is null.
   */
  public data class Stat(
    public val __typename: String,
    public val matchesPlayed: Int
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeInt(FIELDS[1], matchesPlayed)
    }

    public companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("matchesPlayed", "matchesPlayed", null, false, null)
      )

      public fun map(reader: ResponseReader): Stat = Stat(
        reader.readString(FIELDS[0])!!,
        reader.readInt(FIELDS[1])!!
      )
    }
  }

  /**
   * One badge of a roster entry. type is the badge enum, and value holds the type-specific numbers
   * and can be null.
   */
  public data class Achievement(
    public val __typename: String,
    public val type: PlayerBadgeType,
    public val value: Value?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // The enum is sent as its rawValue string, the reverse of PlayerBadgeType.fromRawValue in
      // map.
      writer.writeString(FIELDS[1], type.rawValue)
      // When value is null, writeObject receives a null marshaller and so has no nested object to
      // write.
      writer.writeObject(FIELDS[2], value?.marshaller())
    }

    public companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null),
        ResponseField.forObject("value", "value", null, true, null)
      )

      /**
       * type is required: the raw string is unwrapped with !! before conversion, so a missing type
       * throws before fromRawValue runs.
       */
      public fun map(reader: ResponseReader): Achievement = Achievement(
        reader.readString(FIELDS[0])!!,
        PlayerBadgeType.fromRawValue(reader.readString(FIELDS[1])!!),
        reader.readObject(FIELDS[2]) { Value.map(it) }
      )
    }
  }

  /**
   * Which of the three as* properties is filled depends on the response's __typename. For example,
   * with __typename statToughGuy only asStatToughGuy is set and the other two stay null, because
   * each readFragment call in map applies its own type condition.
   */
  public data class Value(
    public val __typename: String,
    public val asStatTopScorer: AsStatTopScorer?,
    public val asStatTopAssist: AsStatTopAssist?,
    public val asStatToughGuy: AsStatToughGuy?
  ) {
    /**
     * Writes __typename, then each branch as a fragment merged into the same object. Branches that
     * are absent are passed as null marshallers.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeFragment(asStatTopScorer?.marshaller())
      writer.writeFragment(asStatTopAssist?.marshaller())
      writer.writeFragment(asStatToughGuy?.marshaller())
    }

    public companion object {
      /**
       * Entries 1 to 3 are fragment markers that differ only in their typeCondition. They share
       * the __typename response name because the condition is tested against that value rather
       * than against a separate key.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("statTopScorer"))
            )),
        ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("statTopAssist"))
            )),
        ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("statToughGuy"))
            ))
      )

      /**
       * Each readFragment call yields null when its type condition does not match __typename.
       * Since the three conditions name different types, at most one branch is non-null for a
       * given response.
       */
      public fun map(reader: ResponseReader): Value = Value(
        reader.readString(FIELDS[0])!!,
        reader.readFragment(FIELDS[1]) { AsStatTopScorer.map(it) },
        reader.readFragment(FIELDS[2]) { AsStatTopAssist.map(it) },
        reader.readFragment(FIELDS[3]) { AsStatToughGuy.map(it) }
      )
    }
  }

  /**
   * Branch of Value for statTopScorer objects. goals is required.
   */
  public data class AsStatTopScorer(
    public val __typename: String,
    public val goals: Int
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeInt(FIELDS[1], goals)
    }

    public companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("goals", "goals", null, false, null)
      )

      public fun map(reader: ResponseReader): AsStatTopScorer = AsStatTopScorer(
        reader.readString(FIELDS[0])!!,
        reader.readInt(FIELDS[1])!!
      )
    }
  }

  /**
   * Branch of Value for statTopAssist objects. assists is required.
   */
  public data class AsStatTopAssist(
    public val __typename: String,
    public val assists: Int
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeInt(FIELDS[1], assists)
    }

    public companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("assists", "assists", null, false, null)
      )

      public fun map(reader: ResponseReader): AsStatTopAssist = AsStatTopAssist(
        reader.readString(FIELDS[0])!!,
        reader.readInt(FIELDS[1])!!
      )
    }
  }

  /**
   * Branch of Value for statToughGuy objects. Both card counts are required and are read as
   * redCards then yellowCards, matching FIELDS indices 1 and 2.
   */
  public data class AsStatToughGuy(
    public val __typename: String,
    public val redCards: Int,
    public val yellowCards: Int
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeInt(FIELDS[1], redCards)
      writer.writeInt(FIELDS[2], yellowCards)
    }

    public companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("redCards", "redCards", null, false, null),
        ResponseField.forInt("yellowCards", "yellowCards", null, false, null)
      )

      public fun map(reader: ResponseReader): AsStatToughGuy = AsStatToughGuy(
        reader.readString(FIELDS[0])!!,
        reader.readInt(FIELDS[1])!!,
        reader.readInt(FIELDS[2])!!
      )
    }
  }

  /**
   * One squad entry. career and stat can be null, while achievements is always a list, possibly
   * with null items.
   */
  public data class Roster(
    public val __typename: String,
    public val career: Career?,
    public val achievements: List<Achievement?>,
    public val stat: Stat?
  ) {
    /**
     * Nested objects are written through their own marshallers. A null career or stat becomes a
     * null object.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeObject(FIELDS[1], career?.marshaller())
      writer.writeList(FIELDS[2], achievements) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeObject(FIELDS[3], stat?.marshaller())
    }

    public companion object {
      /**
       * achievements has no arguments at this level; the filtering by badge type is set on the
       * parent's roster field.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("career", "career", null, true, null),
        ResponseField.forList("achievements", "achievements", null, false, null),
        ResponseField.forObject("stat", "stat", null, true, null)
      )

      /**
       * achievements is unwrapped with !!, so a response without it throws. career and stat can
       * come back null.
       */
      public fun map(reader: ResponseReader): Roster = Roster(
        reader.readString(FIELDS[0])!!,
        reader.readObject(FIELDS[1]) { Career.map(it) },
        reader.readList(FIELDS[2]) { item -> item.readObject { Achievement.map(it) } }!!,
        reader.readObject(FIELDS[3]) { Stat.map(it) }
      )
    }
  }

  /**
   * Wraps the optional player of a roster entry.
   */
  public data class Career(
    public val __typename: String,
    public val player: Player?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeObject(FIELDS[1], player?.marshaller())
    }

    public companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("player", "player", null, true, null)
      )

      public fun map(reader: ResponseReader): Career = Career(
        reader.readString(FIELDS[0])!!,
        reader.readObject(FIELDS[1]) { Player.map(it) }
      )
    }
  }

  /**
   * Every field is required, including avatar, so a null in any of them makes map throw.
   */
  public data class Player(
    public val __typename: String,
    public val id: String,
    public val name: String,
    public val firstName: String,
    public val lastName: String,
    public val avatar: Avatar
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // id is the ID custom scalar, so it uses writeCustom like the root id and depends on
      // FIELDS[1] staying a custom-type entry.
      writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(FIELDS[2], name)
      writer.writeString(FIELDS[3], firstName)
      writer.writeString(FIELDS[4], lastName)
      // avatar is non-null, so its marshaller is called directly with no null check.
      writer.writeObject(FIELDS[5], avatar.marshaller())
    }

    public companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("firstName", "firstName", null, false, null),
        ResponseField.forString("lastName", "lastName", null, false, null),
        ResponseField.forObject("avatar", "avatar", null, false, null)
      )

      /**
       * readCustomType is typed to String to match the id property. The name fields and avatar are
       * all unwrapped with !!.
       */
      public fun map(reader: ResponseReader): Player = Player(
        reader.readString(FIELDS[0])!!,
        reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
        reader.readString(FIELDS[2])!!,
        reader.readString(FIELDS[3])!!,
        reader.readString(FIELDS[4])!!,
        reader.readObject(FIELDS[5]) { Avatar.map(it) }!!
      )
    }
  }

  /**
   * Holds the avatar's __typename plus its LogoFragment data, which sits in the same response
   * object rather than under a nested key.
   */
  public data class Avatar(
    public val __typename: String,
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // The fragment marshaller writes into the same writer, so LogoFragment's fields end up
      // beside __typename instead of in a child object.
      fragments.marshaller().marshal(writer)
    }

    public companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments.map receives the same reader, so LogoFragment is parsed from this object's own
       * fields.
       */
      public fun map(reader: ResponseReader): Avatar = Avatar(
        reader.readString(FIELDS[0])!!,
        Fragments.map(reader)
      )
    }

    /**
     * Groups the named fragments spread into Avatar; here that is only LogoFragment, and it is
     * required.
     */
    public data class Fragments(
      public val logoFragment: LogoFragment
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(logoFragment.marshaller())
      }

      public companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * With no type condition, the fragment is not filtered by __typename. !! turns a null
         * parse result into a NullPointerException.
         */
        public fun map(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment(FIELDS[0]) { LogoFragment.parse(it) }!!
        )
      }
    }
  }

  /**
   * One entry of the recent-matches list. match is required.
   */
  public data class LastFive(
    public val __typename: String,
    public val match: Match
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeObject(FIELDS[1], match.marshaller())
    }

    public companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("match", "match", null, false, null)
      )

      /**
       * match is unwrapped with !!, so an entry without a match fails to map.
       */
      public fun map(reader: ResponseReader): LastFive = LastFive(
        reader.readString(FIELDS[0])!!,
        reader.readObject(FIELDS[1]) { Match.map(it) }!!
      )
    }
  }

  /**
   * A single match. winner, home and away are optional, while id is the ID scalar and is required.
   */
  public data class Match(
    public val __typename: String,
    public val id: String,
    public val winner: MatchResult?,
    public val home: Home?,
    public val away: Away?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
      // A null winner writes a null string; otherwise the enum's rawValue is written.
      writer.writeString(FIELDS[2], winner?.rawValue)
      writer.writeObject(FIELDS[3], home?.marshaller())
      writer.writeObject(FIELDS[4], away?.marshaller())
    }

    public companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
        ResponseField.forEnum("winner", "winner", null, true, null),
        ResponseField.forObject("home", "home", null, true, null),
        ResponseField.forObject("away", "away", null, true, null)
      )

      /**
       * winner is converted only when the string is non-null, via let, so a missing winner stays
       * null and never reaches fromRawValue.
       */
      public fun map(reader: ResponseReader): Match = Match(
        reader.readString(FIELDS[0])!!,
        reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
        reader.readString(FIELDS[2])?.let { MatchResult.fromRawValue(it) },
        reader.readObject(FIELDS[3]) { Home.map(it) },
        reader.readObject(FIELDS[4]) { Away.map(it) }
      )
    }
  }

  /**
   * Home side of a match. Like Avatar with LogoFragment, it carries SideFragment fields merged
   * into the same object.
   */
  public data class Home(
    public val __typename: String,
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    public companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The same reader is passed to Fragments.map, so SideFragment is parsed from the home object
       * itself.
       */
      public fun map(reader: ResponseReader): Home = Home(
        reader.readString(FIELDS[0])!!,
        Fragments.map(reader)
      )
    }

    public data class Fragments(
      public val sideFragment: SideFragment
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(sideFragment.marshaller())
      }

      public companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * SideFragment.fromResponse must return a value; !! throws if it yields null.
         */
        public fun map(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment(FIELDS[0]) { SideFragment.fromResponse(it) }!!
        )
      }
    }
  }

  /**
   * Same layout as Home, but for the away side. The two are separate types, so a Home value cannot
   * be used where an Away is expected.
   */
  public data class Away(
    public val __typename: String,
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    public companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Like Home.map, this reads __typename and then parses SideFragment from the same reader.
       */
      public fun map(reader: ResponseReader): Away = Away(
        reader.readString(FIELDS[0])!!,
        Fragments.map(reader)
      )
    }

    public data class Fragments(
      public val sideFragment: SideFragment
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(sideFragment.marshaller())
      }

      public companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        public fun map(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment(FIELDS[0]) { SideFragment.fromResponse(it) }!!
        )
      }
    }
  }

  /**
   * type is a plain String here, not an enum, so any value the server sends is kept unchanged.
   */
  public data class CurrentTournament(
    public val __typename: String,
    public val type: String,
    public val currentSeason: CurrentSeason?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeString(FIELDS[1], type)
      writer.writeObject(FIELDS[2], currentSeason?.marshaller())
    }

    public companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("type", "type", null, false, null),
        ResponseField.forObject("currentSeason", "currentSeason", null, true, null)
      )

      /**
       * currentSeason is the only optional field; __typename and type are unwrapped with !!.
       */
      public fun map(reader: ResponseReader): CurrentTournament = CurrentTournament(
        reader.readString(FIELDS[0])!!,
        reader.readString(FIELDS[1])!!,
        reader.readObject(FIELDS[2]) { CurrentSeason.map(it) }
      )
    }
  }

  /**
   * All five fields are required. teamStanding is requested with the enclosing operation's id
   * variable.
   */
  public data class CurrentSeason(
    public val __typename: String,
    public val id: String,
    public val name: String,
    public val tournament: Tournament,
    public val teamStanding: TeamStanding
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(FIELDS[2], name)
      writer.writeObject(FIELDS[3], tournament.marshaller())
      writer.writeObject(FIELDS[4], teamStanding.marshaller())
    }

    public companion object {
      /**
       * The teamStanding arguments encode [$id] as a one-item list. Its single element is a
       * variable-reference map (kind Variable, variableName id), which Apollo resolves against the
       * operation's variables.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forObject("tournament", "tournament", null, false, null),
        ResponseField.forObject("teamStanding", "teamStanding", mapOf("idTeams" to listOf(mapOf("kind"
            to "Variable", "variableName" to "id"))), false, null)
      )

      /**
       * tournament and teamStanding are unwrapped with !!, so a season without either one fails to
       * map.
       */
      public fun map(reader: ResponseReader): CurrentSeason = CurrentSeason(
        reader.readString(FIELDS[0])!!,
        reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
        reader.readString(FIELDS[2])!!,
        reader.readObject(FIELDS[3]) { Tournament.map(it) }!!,
        reader.readObject(FIELDS[4]) { TeamStanding.map(it) }!!
      )
    }
  }

  /**
   * Carries only the tournament's id, as the ID custom scalar.
   */
  public data class Tournament(
    public val __typename: String,
    public val id: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
    }

    public companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null)
      )

      public fun map(reader: ResponseReader): Tournament = Tournament(
        reader.readString(FIELDS[0])!!,
        reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
      )
    }
  }

  /**
   * total is a required list whose items can be null.
   */
  public data class TeamStanding(
    public val __typename: String,
    public val total: List<Total?>
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // Each Total is written through its own marshaller, and null items become null objects.
      writer.writeList(FIELDS[1], total) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    public companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("total", "total", null, false, null)
      )

      /**
       * A missing total list throws through !!. Null items inside it are kept.
       */
      public fun map(reader: ResponseReader): TeamStanding = TeamStanding(
        reader.readString(FIELDS[0])!!,
        reader.readList(FIELDS[1]) { item -> item.readObject { Total.map(it) } }!!
      )
    }
  }

  /**
   * One standing row. rank and groupName are both required.
   */
  public data class Total(
    public val __typename: String,
    public val rank: Int,
    public val groupName: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeInt(FIELDS[1], rank)
      writer.writeString(FIELDS[2], groupName)
    }

    public companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("rank", "rank", null, false, null),
        ResponseField.forString("groupName", "groupName", null, false, null)
      )

      /**
       * rank is read as Int, and a null rank or groupName throws through !!.
       */
      public fun map(reader: ResponseReader): Total = Total(
        reader.readString(FIELDS[0])!!,
        reader.readInt(FIELDS[1])!!,
        reader.readString(FIELDS[2])!!
      )
    }
  }
}
