/*
 * Converts one match-timeline event from a GraphQL response into immutable Kotlin objects and
 * writes those objects back out, using Apollo's ResponseReader and ResponseWriter. Reading starts
 * at MatchEventFragment.invoke, which reads __typename, then Match, then Event. Event reads its
 * scalar fields and an optional Value. Value reads __typename and then tries sixteen
 * type-conditioned fragments, so only the branch whose type matches the event gets filled. Each
 * branch reads its own fields, and any player object hands its fields to
 * StatPlayerFragment.unmarshal through a small Fragments wrapper. Each marshaller walks the same
 * tree in the same order as its reader. Both sides index one private field array per class, so
 * reader and writer must keep matching positions.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import etalon.sports.ru.type.CustomScalarType
import etalon.sports.ru.type.PenaltyStatus
import etalon.sports.ru.type.MatchEventType
import etalon.sports.ru.type.TeamSide

/**
 * Root of the tree, mirroring the top-level selections of FRAGMENT_DEFINITION. All three
 * properties are non-null, so building one needs a complete match and event, and equals and
 * hashCode come from the data class over these three values.
 */
data class MatchEventFragment(
	val __typename: String,
	val match: Match,
	val event: Event
) {
	/**
	 * Builds a marshaller that captures this instance. Each call to marshal writes the three
	 * top-level fields again in FIELDS order, and nested objects are written through their own
	 * marshallers rather than flattened here.
	 */
	fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
		override fun marshal(_writer: ResponseWriter) {
			_writer.writeString(MatchEventFragment.FIELDS[0], __typename)
			// match and event are non-null, so unlike the optional branches further down, no null
			// marshaller is ever passed to writeObject here.
			_writer.writeObject(MatchEventFragment.FIELDS[1], match.marshaller())
			_writer.writeObject(MatchEventFragment.FIELDS[2], event.marshaller())
		}
	}

	companion object {
		/**
		 * Index order is a contract shared by invoke and marshaller: 0 is __typename, 1 is match,
		 * 2 is event. The fourth argument false marks each field as non-optional, which lines up
		 * with the !! in invoke.
		 */
		private val FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename", "__typename", null, false, null),
			ResponseField.forObject("match", "match", null, false, null),
			ResponseField.forObject("event",
				"event", null, false, null)
		)

		// GraphQL source of this fragment
		private val FRAGMENT_DEFINITION: String = "fragment MatchEventFragment on statMatchTimelineEvent {\n  __typename\n  match {\n    __typename\n    id\n  }\n  event {\n    __typename\n    id\n    unix_time\n    type\n    team\n    value {\n      __typename\n      ... on statPenaltyShootout {\n        team\n        status\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statScoreChange {\n        period\n        matchTime\n        team\n        goalScorer {\n          __typename\n          ...StatPlayerFragment\n        }\n        assist {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statYellowCard {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statRedCard {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statYellowRedCard {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statSubstitution {\n        matchTime\n        team\n        playerIn {\n          __typename\n          ...StatPlayerFragment\n        }\n        playerOut {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statBreakStart {\n        time\n        period\n        periodType\n        homeScore\n        awayScore\n      }\n      ... on statCornerKick {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statInjury {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statInjuryReturn {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statMatchEnded {\n        time\n        homeScore\n        awayScore\n      }\n      ... on statOffside {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statPeriodStart {\n        period\n        periodType\n      }\n      ... on statShotOnTarget {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statShotOffTarget {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statVideoAssistantReferee {\n        matchTime\n      }\n    }\n  }\n}"

		/**
		 * Reads the three fields in FIELDS order. The lambdas get a reader scoped to the nested
		 * JSON object, and Match and Event invoke operators parse from it. A missing value at any
		 * level makes !! throw NullPointerException, so a half-filled fragment is never returned.
		 */
		operator fun invoke(_reader: ResponseReader): MatchEventFragment {
			val __typename = _reader.readString(FIELDS[0])!!
			val match = _reader.readObject(FIELDS[1]) { reader -> Match(reader) }!!
			// Event parsing goes on recursively into Value and whichever type branch matches, so
			// an exception deep in a branch surfaces from this line.
			val event = _reader.readObject(FIELDS[2]) { reader -> Event(reader) }!!
			return MatchEventFragment(__typename, match, event)
		}
	}

	/**
	 * Reference to the match the event belongs to, holding only its __typename and id.
	 */
	data class Match(
		val __typename: String,
		val id: String
	) {
		/**
		 * Writes __typename as a plain string and id as a custom scalar, in that order, matching
		 * Match.FIELDS.
		 */
		fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
			override fun marshal(_writer: ResponseWriter) {
				_writer.writeString(MatchEventFragment.Match.FIELDS[0], __typename)
				// The cast holds because FIELDS[1] is built with forCustomType. If that entry
				// became a plain forString field, this cast and the one in invoke would throw
				// ClassCastException.
				_writer.writeCustom(MatchEventFragment.Match.FIELDS[1] as ResponseField.CustomTypeField, id)
			}
		}

		companion object {
			/**
			 * Position 1 is typed with CustomScalarType.ID, so id goes through the custom-scalar
			 * path on both read and write, unlike Event.id, which is handled as a plain string.
			 */
			private val FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null)
			)

			/**
			 * Reads __typename and then id from the match object. Both are required, so an absent
			 * value throws at the !! rather than building a Match with an empty id.
			 */
			operator fun invoke(_reader: ResponseReader): Match {
				val __typename = _reader.readString(FIELDS[0])!!
				// readCustomType is given the String type argument, so the ID scalar comes back as
				// a String, and !! rejects a missing one.
				val id = _reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
				return Match(__typename, id)
			}
		}
	}





	/**
	 * Branch filled when the event value's __typename is statPenaltyShootout. Every field except
	 * __typename is nullable, and team is kept as a raw String here, while Event.team is parsed
	 * into TeamSide.
	 */
	data class AsStatPenaltyShootout(
		val __typename: String,
		val team: String?,
		val status: PenaltyStatus?,
		val player: Player?
	) {
		/**
		 * Writes the four fields in FIELDS order. The enum is written as its raw string, so a
		 * value read through fromRawValue goes back out as the same string.
		 */
		fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
			override fun marshal(_writer: ResponseWriter) {
				_writer.writeString(MatchEventFragment.AsStatPenaltyShootout.FIELDS[0], __typename)
				_writer.writeString(MatchEventFragment.AsStatPenaltyShootout.FIELDS[1], team)
				// A null status writes a null string, so an absent status is written back as
				// absent, not as some default enum value.
				_writer.writeString(MatchEventFragment.AsStatPenaltyShootout.FIELDS[2], status?.rawValue)
				// When player is null, writeObject gets a null marshaller, which keeps the player
				// slot null in the output.
				_writer.writeObject(MatchEventFragment.AsStatPenaltyShootout.FIELDS[3], player?.marshaller())
			}
		}

		companion object {
			/**
			 * status is declared with forEnum but is read and written as a string and converted by
			 * PenaltyStatus, so the enum mapping lives in that type, not in this array.
			 */
			private val FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("team", "team", null, true, null),
				ResponseField.forEnum("status", "status", null, true, null),
				ResponseField.forObject("player", "player", null, true, null)
			)

			/**
			 * Reads in FIELDS order. Only __typename is forced with !!; the other three stay null
			 * when the response has no value for them.
			 */
			operator fun invoke(_reader: ResponseReader): AsStatPenaltyShootout {
				val __typename = _reader.readString(FIELDS[0])!!
				val team = _reader.readString(FIELDS[1])
				// fromRawValue runs only when a string is present. A null status stays null
				// without reaching the enum lookup.
				val status = _reader.readString(FIELDS[2])?.let { PenaltyStatus.fromRawValue(it) }
				// The lambda runs only for a present player object and gets a reader scoped to it;
				// Player.invoke then reads that nested object.
				val player = _reader.readObject(FIELDS[3]) { reader -> Player(reader) }
				return AsStatPenaltyShootout(__typename, team, status, player)
			}
		}
	}

	/**
	 * Player object of a penalty-shootout branch. It pairs the player's own __typename with the
	 * StatPlayerFragment fields read from the same JSON object.
	 */
	data class Player(
		val __typename: String,
		val fragments: Fragments
	) {
		/**
		 * Writes __typename, then lets the fragment marshaller write into the same writer, so the
		 * fragment's fields land beside __typename rather than in a nested object.
		 */
		fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
			override fun marshal(_writer: ResponseWriter) {
				_writer.writeString(MatchEventFragment.Player.FIELDS[0], __typename)
				fragments.marshaller().marshal(_writer)
			}
		}

		companion object {
			/**
			 * Holds two identical __typename entries. Only index 0 is read or written by this
			 * class; the fragment fields come from Fragments' own array.
			 */
			private val FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("__typename", "__typename", null, false, null)
			)

			/**
			 * Reads __typename first and then passes the same reader to Fragments, so both come
			 * from the single player object.
			 */
			operator fun invoke(_reader: ResponseReader): Player {
				val __typename = _reader.readString(FIELDS[0])!!
				val fragments = Fragments(_reader)
				return Player(__typename, fragments)
			}
		}

		/**
		 * Wrapper that holds the shared player fragment. Keeping it in its own class keeps the
		 * fragment's fields apart from the player's own __typename.
		 */
		data class Fragments(
			val statPlayerFragment: StatPlayerFragment
		) {
			fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
				override fun marshal(_writer: ResponseWriter) {
					// Hands the whole write to StatPlayerFragment's marshaller, so this wrapper
					// adds no fields of its own.
					_writer.writeFragment(statPlayerFragment.marshaller())
				}
			}

			companion object {
				/**
				 * A fragment field with no type conditions, so the player fragment is read for any
				 * __typename the player object has.
				 */
				private val FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forFragment("__typename", "__typename", null)
				)

				operator fun invoke(_reader: ResponseReader): Fragments {
					// Unconditioned readFragment delegates to StatPlayerFragment.unmarshal. The !!
					// means a player object that yields no fragment fails parsing, not a Fragments
					// holding null.
					val statPlayerFragment = _reader.readFragment(FIELDS[0]) { reader -> StatPlayerFragment.unmarshal(reader) }!!
					return Fragments(statPlayerFragment)
				}
			}
		}
	}

  /**
   * Union-style holder for an event value: __typename plus one nullable property per concrete
   * type. Since the sixteen type conditions name distinct types and each applies only when
   * __typename matches, a read fills at most one of them. For example, a value typed statRedCard
   * yields only asStatRedCard, and the other fifteen stay null.
   */
  data class Value(
    val __typename: String,
    val asStatPenaltyShootout: AsStatPenaltyShootout?,
    val asStatScoreChange: AsStatScoreChange?,
    val asStatYellowCard: AsStatYellowCard?,
    val asStatRedCard: AsStatRedCard?,
    val asStatYellowRedCard: AsStatYellowRedCard?,
    val asStatSubstitution: AsStatSubstitution?,
    val asStatBreakStart: AsStatBreakStart?,
    val asStatCornerKick: CornerKickStat?,
    val asStatInjury: InjuryStat?,
    val asStatInjuryReturn: StatInjuryReturn?,
    val asStatMatchEnded: StatMatchEnded?,
    val asStatOffside: StatOffside?,
    val asStatPeriodStart: StatPeriodStart?,
    val asStatShotOnTarget: AsStatShotOnTarget?,
    val asStatShotOffTarget: AsStatShotOffTarget?,
    val asStatVideoAssistantReferee: AsStatVideoAssistantReferee?
  ) {
    /**
     * Writes __typename, then offers every branch marshaller in the same order as the properties.
     * Branches that are null pass a null marshaller, so only the branch that was read contributes
     * its fields.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(FIELDS[0], this@Value.__typename)
      // Branch marshallers write into this same writer, not a nested object, which mirrors how the
      // branches were read as fragments of the value object.
      writer.writeFragment(this@Value.asStatPenaltyShootout?.marshaller())
      writer.writeFragment(this@Value.asStatScoreChange?.marshaller())
      writer.writeFragment(this@Value.asStatYellowCard?.marshaller())
      writer.writeFragment(this@Value.asStatRedCard?.marshaller())
      writer.writeFragment(this@Value.asStatYellowRedCard?.marshaller())
      writer.writeFragment(this@Value.asStatSubstitution?.marshaller())
      writer.writeFragment(this@Value.asStatBreakStart?.marshaller())
      writer.writeFragment(this@Value.asStatCornerKick?.marshaller())
      writer.writeFragment(this@Value.asStatInjury?.marshaller())
      writer.writeFragment(this@Value.asStatInjuryReturn?.marshaller())
      writer.writeFragment(this@Value.asStatMatchEnded?.marshaller())
      writer.writeFragment(this@Value.asStatOffside?.marshaller())
      writer.writeFragment(this@Value.asStatPeriodStart?.marshaller())
      writer.writeFragment(this@Value.asStatShotOnTarget?.marshaller())
      writer.writeFragment(this@Value.asStatShotOffTarget?.marshaller())
      writer.writeFragment(this@Value.asStatVideoAssistantReferee?.marshaller())
    }

    /**
     * FIELDS positions 1 to 16 follow the property order of Value, from penalty shootout through
     * video assistant referee. Every entry reuses the name __typename, so only its type condition
     * tells the positions apart; the index used in invoke has to match the intended condition.
     */
    companion object {
      // Each fragment field applies only when __typename matches its type condition.
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("statPenaltyShootout"))
          )),
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("statScoreChange"))
          )),
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("statYellowCard"))
          )),
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("statRedCard"))
          )),
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("statYellowRedCard"))
          )),
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("statSubstitution"))
          )),
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("statBreakStart"))
          )),
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("statCornerKick"))
          )),
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("statInjury"))
          )),
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("statInjuryReturn"))
          )),
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("statMatchEnded"))
          )),
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("statOffside"))
          )),
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("statPeriodStart"))
          )),
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("statShotOnTarget"))
          )),
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("statShotOffTarget"))
          )),
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("statVideoAssistantReferee"))
          ))
        )

      /**
       * reader.run puts the reader in scope, so the bare readString and readFragment calls act on
       * the value object. Each lambda's own reader parameter shadows the outer one and is what the
       * branch factory receives.
       */
      operator fun invoke(reader: ResponseReader): Value = reader.run {
        // __typename is read before any fragment because every type condition below is checked
        // against it, and !! makes a value without a type fail parsing.
        val __typename = readString(FIELDS[0])!!
        // Branch factories use different entry points: invoke for this one, map, read or
        // fromReader for others. Adding a branch means adding a property, a FIELDS condition, a
        // read here, a marshaller call and a constructor argument, all at matching positions.
        val asStatPenaltyShootout = readFragment<AsStatPenaltyShootout>(FIELDS[1]) { reader ->
          AsStatPenaltyShootout(reader)
        }
        // AsStatScoreChange is built through map on its companion, not an invoke operator.
        val asStatScoreChange = readFragment<AsStatScoreChange>(FIELDS[2]) { reader ->
          AsStatScoreChange.map(reader)
        }
        val asStatYellowCard = readFragment<AsStatYellowCard>(FIELDS[3]) { reader ->
          AsStatYellowCard(reader)
        }
        val asStatRedCard = readFragment<AsStatRedCard>(FIELDS[4]) { reader ->
          AsStatRedCard(reader)
        }
        val asStatYellowRedCard = readFragment<AsStatYellowRedCard>(FIELDS[5]) { reader ->
          AsStatYellowRedCard(reader)
        }
        val asStatSubstitution = readFragment<AsStatSubstitution>(FIELDS[6]) { reader ->
          AsStatSubstitution(reader)
        }
        val asStatBreakStart = readFragment<AsStatBreakStart>(FIELDS[7]) { reader ->
          AsStatBreakStart(reader)
        }
        // asStatCornerKick is typed CornerKickStat and asStatInjury is typed InjuryStat, so the
        // property name and the class name differ for these branches.
        val asStatCornerKick = readFragment<CornerKickStat>(FIELDS[8]) { reader ->
          CornerKickStat.map(reader)
        }
        val asStatInjury = readFragment<InjuryStat>(FIELDS[9]) { reader ->
          InjuryStat.map(reader)
        }
        // The four branches from injury return through period start use read as their factory, and
        // each branch class's FIELDS array is private to that class.
        val asStatInjuryReturn = readFragment<StatInjuryReturn>(FIELDS[10]) { reader ->
          StatInjuryReturn.read(reader)
        }
        val asStatMatchEnded = readFragment<StatMatchEnded>(FIELDS[11]) { reader ->
          StatMatchEnded.read(reader)
        }
        val asStatOffside = readFragment<StatOffside>(FIELDS[12]) { reader ->
          StatOffside.read(reader)
        }
        val asStatPeriodStart = readFragment<StatPeriodStart>(FIELDS[13]) { reader ->
          StatPeriodStart.read(reader)
        }
        // The shot and video-assistant-referee branches use fromReader as their factory.
        val asStatShotOnTarget = readFragment<AsStatShotOnTarget>(FIELDS[14]) { reader ->
          AsStatShotOnTarget.fromReader(reader)
        }
        val asStatShotOffTarget = readFragment<AsStatShotOffTarget>(FIELDS[15]) { reader ->
          AsStatShotOffTarget.fromReader(reader)
        }
        val asStatVideoAssistantReferee = readFragment<AsStatVideoAssistantReferee>(FIELDS[16]) { reader ->
          AsStatVideoAssistantReferee.fromReader(reader)
        }
        // Named arguments tie each local to its property, so swapping two reads above changes
        // which index is checked but cannot land a value in the wrong property.
        Value(
          __typename = __typename,
          asStatPenaltyShootout = asStatPenaltyShootout,
          asStatScoreChange = asStatScoreChange,
          asStatYellowCard = asStatYellowCard,
          asStatRedCard = asStatRedCard,
          asStatYellowRedCard = asStatYellowRedCard,
          asStatSubstitution = asStatSubstitution,
          asStatBreakStart = asStatBreakStart,
          asStatCornerKick = asStatCornerKick,
          asStatInjury = asStatInjury,
          asStatInjuryReturn = asStatInjuryReturn,
          asStatMatchEnded = asStatMatchEnded,
          asStatOffside = asStatOffside,
          asStatPeriodStart = asStatPeriodStart,
          asStatShotOnTarget = asStatShotOnTarget,
          asStatShotOffTarget = asStatShotOffTarget,
          asStatVideoAssistantReferee = asStatVideoAssistantReferee
        )
      }
    }
  }

  /**
   * The event itself. id, unix_time and type are required; team and value are optional. value
   * carries the type-specific details as a Value.
   */
  data class Event(
    val __typename: String,
    /**
     * Идентификатор события
     */
    val id: String,
    /**
     * Время события (в unix_time)
     */
    val unix_time: Int,
    /**
     * Тип события
     */
    val type: MatchEventType,
    /**
     * Принадлежность события к команде
     */
    val team: TeamSide?,
    /**
     * Дополнительная информация по типу события
     */
    val value: Value?
  ) {
    /**
     * Writes the six fields in FIELDS order. Enums go out as their raw strings, and a null team or
     * value writes null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(FIELDS[0], this@Event.__typename)
      writer.writeString(FIELDS[1], this@Event.id)
      writer.writeInt(FIELDS[2], this@Event.unix_time)
      // type is non-null, so rawValue is always available. team uses ?. because events need not
      // belong to a side.
      writer.writeString(FIELDS[3], this@Event.type.rawValue)
      writer.writeString(FIELDS[4], this@Event.team?.rawValue)
      writer.writeObject(FIELDS[5], this@Event.value?.marshaller())
    }

    companion object {
      /**
       * type and team are declared with forEnum but travel as strings here, converted by
       * MatchEventType and TeamSide. Index 4 (team) and index 5 (value) are the only optional
       * entries.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("id", "id", null, false, null),
          ResponseField.forInt("unix_time", "unix_time", null, false, null),
          ResponseField.forEnum("type", "type", null, false, null),
          ResponseField.forEnum("team", "team", null, true, null),
          ResponseField.forObject("value", "value", null, true, null)
        )

      /**
       * Reads the six fields in FIELDS order within reader.run, so each bare read call acts on the
       * event object.
       */
      operator fun invoke(reader: ResponseReader): Event = reader.run {
        val __typename = readString(FIELDS[0])!!
        // Unlike Match.id, this id is read as a plain string, not as a custom scalar.
        val id = readString(FIELDS[1])!!
        val unix_time = readInt(FIELDS[2])!!
        // The raw string is forced with !! before fromRawValue, so a missing type fails here and
        // the enum lookup never sees null.
        val type = MatchEventType.fromRawValue(readString(FIELDS[3])!!)
        // team stays null when absent; TeamSide.fromRawValue runs only on a present string.
        val team = readString(FIELDS[4])?.let { TeamSide.fromRawValue(it) }
        // A null value object leaves value null, and Value's reader is not called; otherwise Value
        // picks its single matching branch.
        val value = readObject<Value>(FIELDS[5]) { reader ->
          Value(reader)
        }
        Event(
          __typename = __typename,
          id = id,
          unix_time = unix_time,
          type = type,
          team = team,
          value = value
        )
      }
    }
  }

  /**
   * Branch for a statScoreChange value. Besides period, minute and team, it carries two optional
   * player objects, goalScorer and assist, each with its own wrapper class.
   */
  data class AsStatScoreChange(
    val __typename: String,
    val period: Int?,
    val matchTime: Int?,
    val team: String?,
    val goalScorer: GoalScorer?,
    val assist: Assist?
  ) {
    companion object {
      /**
       * Unlike most branch arrays, fields is public on the companion. The index order is shared by
       * map and marshaller: __typename, period, matchTime, team, goalScorer, assist.
       */
      val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("period", "period", null, true, null),
        ResponseField.forInt("matchTime", "matchTime", null, true, null),
        ResponseField.forString("team", "team", null, true, null),
        ResponseField.forObject("goalScorer", "goalScorer", null, true, null),
        ResponseField.forObject("assist", "assist", null, true, null)
      )

      /**
       * Reads the six fields in order. Only __typename is required, so a goal event without a
       * scorer or assist still parses, with those properties null.
       */
      fun map(reader: ResponseReader): AsStatScoreChange {
        val __typename = reader.readString(fields[0])!!
        val period = reader.readInt(fields[1])
        val matchTime = reader.readInt(fields[2])
        val team = reader.readString(fields[3])
        // The lambda parameter shadows the outer reader, so GoalScorer.map receives the reader
        // scoped to the nested goalScorer object.
        val goalScorer = reader.readObject<GoalScorer>(fields[4]) { reader ->
          GoalScorer.map(reader)
        }
        val assist = reader.readObject<Assist>(fields[5]) { reader ->
          Assist.map(reader)
        }
        return AsStatScoreChange(__typename, period, matchTime, team, goalScorer, assist)
      }
    }

    /**
     * Writes the fields back in the same order as map, and passes null marshallers for absent
     * scorer or assist.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(fields[0], __typename)
          writer.writeInt(fields[1], period)
          writer.writeInt(fields[2], matchTime)
          writer.writeString(fields[3], team)
          writer.writeObject(fields[4], goalScorer?.marshaller())
          writer.writeObject(fields[5], assist?.marshaller())
        }
      }
    }
  }

  /**
   * Player wrapper used for the scorer of a score-change event. Its layout matches Assist and
   * Player1 field for field, but each keeps its own code.
   */
  data class GoalScorer(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      /**
       * Two identical __typename entries. map and marshaller only use index 0, and Fragments reads
       * the player fragment.
       */
      val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads the scorer's __typename and then the player fragment from the same reader, so both
       * come from the one scorer object.
       */
      fun map(reader: ResponseReader): GoalScorer {
        val __typename = reader.readString(fields[0])!!
        val fragments = Fragments.map(reader)
        return GoalScorer(__typename, fragments)
      }
    }

    /**
     * Writes __typename and then the fragment's fields into the same writer, matching the flat
     * layout map reads.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(fields[0], __typename)
          fragments.marshaller().marshal(writer)
        }
      }
    }

    data class Fragments(
      val statPlayerFragment: StatPlayerFragment
    ) {
      companion object {
        val fields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun map(reader: ResponseReader): Fragments {
          // No type condition is attached, so the fragment is read whatever the scorer's
          // __typename is; !! turns a missing fragment into a parse failure.
          val statPlayerFragment = reader.readFragment<StatPlayerFragment>(fields[0]) { reader ->
            StatPlayerFragment.unmarshal(reader)
          }!!
          return Fragments(statPlayerFragment)
        }
      }

      fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeFragment(statPlayerFragment.marshaller())
          }
        }
      }
    }
  }

  /**
   * Player wrapper for the assisting player of a score change, with the same flat layout as
   * GoalScorer.
   */
  data class Assist(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads the assist's __typename, then the player fragment from the same object. Both are
       * required once the assist object exists.
       */
      fun map(reader: ResponseReader): Assist {
        val __typename = reader.readString(fields[0])!!
        val fragments = Fragments.map(reader)
        return Assist(__typename, fragments)
      }
    }

    /**
     * Writes __typename, then the fragment fields into the same writer.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(fields[0], __typename)
          fragments.marshaller().marshal(writer)
        }
      }
    }

    data class Fragments(
      val statPlayerFragment: StatPlayerFragment
    ) {
      companion object {
        val fields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun map(reader: ResponseReader): Fragments {
          // Same unconditioned fragment read as the scorer's, and it fails with !! when no
          // fragment comes back.
          val statPlayerFragment = reader.readFragment<StatPlayerFragment>(fields[0]) { reader ->
            StatPlayerFragment.unmarshal(reader)
          }!!
          return Fragments(statPlayerFragment)
        }
      }

      fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeFragment(statPlayerFragment.marshaller())
          }
        }
      }
    }
  }

  /**
   * Player wrapper shared by the yellow, red and yellow-red card branches, so a change here
   * affects all three.
   */
  data class Player1(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then the player fragment, both from the card's player object.
       */
      fun map(reader: ResponseReader): Player1 {
        val __typename = reader.readString(fields[0])!!
        val fragments = Fragments.map(reader)
        return Player1(__typename, fragments)
      }
    }

    /**
     * Writes the player's __typename, then the fragment fields, flat in one writer.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(fields[0], __typename)
          fragments.marshaller().marshal(writer)
        }
      }
    }

    data class Fragments(
      val statPlayerFragment: StatPlayerFragment
    ) {
      companion object {
        val fields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun map(reader: ResponseReader): Fragments {
          // Unconditioned fragment read; a null result fails at the !! below.
          val statPlayerFragment = reader.readFragment<StatPlayerFragment>(fields[0]) { reader ->
            StatPlayerFragment.unmarshal(reader)
          }!!
          return Fragments(statPlayerFragment)
        }
      }

      fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeFragment(statPlayerFragment.marshaller())
          }
        }
      }
    }
  }

  /**
   * The card branch of an event value; its player is read like the other branches' players.
   */
  data class AsStatYellowCard(
    val __typename: String,
    val matchTime: Int?,
    val team: String?,
    val player: Player1?
  ) {
    /**
     * Writes the four card fields in FIELDS order; a null player passes a null marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeInt(FIELDS[1], matchTime)
      writer.writeString(FIELDS[2], team)
      writer.writeObject(FIELDS[3], player?.marshaller())
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("matchTime", "matchTime", null, true, null),
        ResponseField.forString("team", "team", null, true, null),
        ResponseField.forObject("player", "player", null, true, null)
      )

      /**
       * Kotlin evaluates the named arguments in the order written, so the reads happen in FIELDS
       * order: typename, minute, team, player. Only __typename is forced with !!.
       */
      operator fun invoke(reader: ResponseReader): AsStatYellowCard = AsStatYellowCard(
        __typename = reader.readString(FIELDS[0])!!,
        matchTime = reader.readInt(FIELDS[1]),
        team = reader.readString(FIELDS[2]),
        player = reader.readObject(FIELDS[3]) { Player1.map(it) }
      )
    }
  }

  /**
   * The card branch of an event value; its player is read like the other branches' players.
   */
  data class AsStatRedCard(
    val __typename: String,
    val matchTime: Int?,
    val team: String?,
    val player: Player1?
  ) {
    /**
     * Same write order as the yellow-card branch; the layouts match, but the arrays are separate
     * private copies.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeInt(FIELDS[1], matchTime)
      writer.writeString(FIELDS[2], team)
      writer.writeObject(FIELDS[3], player?.marshaller())
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("matchTime", "matchTime", null, true, null),
        ResponseField.forString("team", "team", null, true, null),
        ResponseField.forObject("player", "player", null, true, null)
      )

      /**
       * Reads the red-card fields in FIELDS order and builds the player through Player1.map when
       * present.
       */
      operator fun invoke(reader: ResponseReader): AsStatRedCard = AsStatRedCard(
        __typename = reader.readString(FIELDS[0])!!,
        matchTime = reader.readInt(FIELDS[1]),
        team = reader.readString(FIELDS[2]),
        player = reader.readObject(FIELDS[3]) { Player1.map(it) }
      )
    }
  }

  /**
   * The card branch of an event value; its player is read like the other branches' players.
   */
  data class AsStatYellowRedCard(
    val __typename: String,
    val matchTime: Int?,
    val team: String?,
    val player: Player1?
  ) {
    /**
     * Writes the yellow-red card fields in the same order as the other two card branches.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeInt(FIELDS[1], matchTime)
      writer.writeString(FIELDS[2], team)
      writer.writeObject(FIELDS[3], player?.marshaller())
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("matchTime", "matchTime", null, true, null),
        ResponseField.forString("team", "team", null, true, null),
        ResponseField.forObject("player", "player", null, true, null)
      )

      /**
       * Reads in FIELDS order; a missing player object leaves player null and Player1.map is not
       * called.
       */
      operator fun invoke(reader: ResponseReader): AsStatYellowRedCard = AsStatYellowRedCard(
        __typename = reader.readString(FIELDS[0])!!,
        matchTime = reader.readInt(FIELDS[1]),
        team = reader.readString(FIELDS[2]),
        player = reader.readObject(FIELDS[3]) { Player1.map(it) }
      )
    }
  }

  /**
   * Branch for a statInjuryReturn value. Its player is a PlayerRef2, and it defines its own
   * equals, hashCode and toString, which take the place of the data-class versions; copy and the
   * component functions are still generated.
   */
  data class StatInjuryReturn(
    public val __typename: String,
    public val matchTime: Int?,
    public val team: String?,
    public val player: PlayerRef2?
  ) {
    /**
     * Compares the four properties one by one, returning false at the first difference, with the
     * same outcome as the generated data-class equals.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StatInjuryReturn) return false
      val that = other
      if (__typename != that.__typename) return false
      if (matchTime != that.matchTime) return false
      if (team != that.team) return false
      if (player != that.player) return false
      return true
    }

    /**
     * Multiplies by 31 before each added field, and null fields add 0. Example: __typename hashing
     * to 3, matchTime 10 and null team and player give ((3 * 31 + 10) * 31 + 0) * 31 + 0 = 98983.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31
      result = result + (matchTime?.hashCode() ?: 0)
      result = result * 31
      result = result + (team?.hashCode() ?: 0)
      result = result * 31
      result = result + (player?.hashCode() ?: 0)
      return result
    }

    /**
     * The printed label starts with AsStatInjuryReturn, not the class name, so logs show that
     * prefix.
     */
    override fun toString(): String =
        "AsStatInjuryReturn(__typename=$__typename, matchTime=$matchTime, team=$team," +
        " player=$player)"

    /**
     * Writes the four fields in FIELDS order; a null player writes a null object.
     */
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        writer.writeInt(FIELDS[1], matchTime)
        writer.writeString(FIELDS[2], team)
        writer.writeObject(FIELDS[3], player?.marshaller())
      }
    }

    public companion object {
      /**
       * run only evaluates the arrayOf call. The order is __typename, matchTime, team, player, and
       * only the first is non-optional.
       */
      private val FIELDS: Array<ResponseField> = run {
         arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forInt("matchTime", "matchTime", null, true, null),
              ResponseField.forString("team", "team", null, true, null),
              ResponseField.forObject("player", "player", null, true, null)
          )
      }

      /**
       * Reads in FIELDS order. The local is named typename and is passed as __typename below.
       */
      public fun read(reader: ResponseReader): StatInjuryReturn {
        val typename = reader.readString(FIELDS[0])!!
        val matchTime = reader.readInt(FIELDS[1])
        val team = reader.readString(FIELDS[2])
        // A null player is kept as null. The callback only builds a PlayerRef2 when the reader
        // invokes it.
        val player = reader.readObject(FIELDS[3]) { reader ->
          PlayerRef2.map(reader)
        }
        return StatInjuryReturn(
            __typename = typename,
            matchTime = matchTime,
            team = team,
            player = player
        )
      }
    }
  }

  /**
   * Branch for a statMatchEnded value. time is a required String, while both scores are nullable.
   */
  data class StatMatchEnded(
    public val __typename: String,
    public val time: String,
    public val homeScore: Int?,
    public val awayScore: Int?
  ) {
    /**
     * Field-by-field comparison of the four properties, in declaration order.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StatMatchEnded) return false
      val that = other
      if (__typename != that.__typename) return false
      if (time != that.time) return false
      if (homeScore != that.homeScore) return false
      if (awayScore != that.awayScore) return false
      return true
    }

    /**
     * Worked example: if __typename hashes to 2, time to 5 and both scores are 0 or null, the
     * result is (2 * 31 + 5) * 31 * 31 = 64387.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31
      result = result + time.hashCode()
      // An Int's hashCode is the value itself, so a score adds its number directly, and a null
      // score adds 0, like a score of 0.
      result = result * 31 + (homeScore ?: 0)
      result = result * 31 + (awayScore ?: 0)
      return result
    }

    /**
     * The printed label starts with AsStatMatchEnded, not the class name.
     */
    override fun toString(): String = "AsStatMatchEnded(__typename=$__typename, time=$time, homeScore=$homeScore, awayScore=$awayScore)"

    /**
     * Writes typename, time and both scores; a null score is written as null, not 0.
     */
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        writer.writeString(FIELDS[1], time)
        writer.writeInt(FIELDS[2], homeScore)
        writer.writeInt(FIELDS[3], awayScore)
      }
    }

    public companion object {
      /**
       * The first two entries pass false as the fourth argument, matching the two !! in read(): a
       * missing time is a parse failure, not a null. The scores may stay null (the summary's query
       * asks for none; it takes the final score from the match).
       */
      private val FIELDS: Array<ResponseField> = run {
         arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("time", "time", null, false, null),
              ResponseField.forInt("homeScore", "homeScore", null, true, null),
              ResponseField.forInt("awayScore", "awayScore", null, true, null)
          )
      }

      /**
       * typename and time are forced with !!, and the two scores stay nullable, matching the
       * optional flags in FIELDS.
       */
      public fun read(reader: ResponseReader): StatMatchEnded {
        val typename = reader.readString(FIELDS[0])!!
        val time = reader.readString(FIELDS[1])!!
        val homeScore = reader.readInt(FIELDS[2])
        val awayScore = reader.readInt(FIELDS[3])
        return StatMatchEnded(
            __typename = typename,
            time = time,
            homeScore = homeScore,
            awayScore = awayScore
        )
      }
    }
  }

  /**
   * Player wrapper used only by StatOffside. It defines explicit equals, hashCode and toString
   * over the same two properties.
   */
  data class Player7(
    public val __typename: String,
    public val fragments: Fragments
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Player7) return false
      val that = other
      if (__typename != that.__typename) return false
      if (fragments != that.fragments) return false
      return true
    }

    /**
     * Example: __typename hashing to 7 and fragments hashing to 2 give 7 * 31 + 2 = 219.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31
      result = result + fragments.hashCode()
      return result
    }

    override fun toString(): String = "Player7(__typename=$__typename, fragments=$fragments)"

    /**
     * Writes __typename and then the fragment fields into the same writer.
     */
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    public companion object {
      /**
       * Two identical __typename entries; read and marshaller only use index 0.
       */
      private val FIELDS: Array<ResponseField> = run {
         arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("__typename", "__typename", null, false, null)
          )
      }

      /**
       * Reads the player's __typename, then the fragment from the same object.
       */
      public fun read(reader: ResponseReader): Player7 {
        val typename = reader.readString(FIELDS[0])!!
        val fragments = Fragments.read(reader)
        return Player7(
            __typename = typename,
            fragments = fragments
        )
      }
    }

    /**
     * Holds the player fragment for Player7. Its hashCode is just the fragment's hash, so two
     * wrappers with equal fragments are equal and hash alike.
     */
    public data class Fragments(
      public val statPlayerFragment: StatPlayerFragment
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        val that = other
        if (statPlayerFragment != that.statPlayerFragment) return false
        return true
      }

      override fun hashCode(): Int {
        val result = statPlayerFragment.hashCode()
        return result
      }

      override fun toString(): String = "Fragments(statPlayerFragment=$statPlayerFragment)"

      public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(statPlayerFragment.marshaller())
        }
      }

      public companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Reads the unconditioned fragment into a local first; the !! on the next line is what
         * rejects a null result.
         */
        public fun read(reader: ResponseReader): Fragments {
          val fragment = reader.readFragment(FIELDS[0]) { reader ->
            StatPlayerFragment.unmarshal(reader)
          }
          val statPlayerFragment = fragment!!
          return Fragments(
              statPlayerFragment = statPlayerFragment
          )
        }
      }
    }
  }

  /**
   * Same field layout and FIELDS array as StatInjuryReturn, except that player is read through
   * Player7.read instead of PlayerRef2.read. Changes to one layout do not carry over to the other.
   */
  data class StatOffside(
    public val __typename: String,
    public val matchTime: Int?,
    public val team: String?,
    public val player: Player7?
  ) {
    /**
     * Compares the offside branch's four properties in declaration order.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StatOffside) return false
      val that = other
      if (__typename != that.__typename) return false
      if (matchTime != that.matchTime) return false
      if (team != that.team) return false
      if (player != that.player) return false
      return true
    }

    /**
     * Same scheme as StatInjuryReturn.hashCode: multiply by 31 before each field, and null adds 0.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31
      result = result + (matchTime?.hashCode() ?: 0)
      result = result * 31
      result = result + (team?.hashCode() ?: 0)
      result = result * 31
      result = result + (player?.hashCode() ?: 0)
      return result
    }

    /**
     * The printed label starts with AsStatOffside, not the class name.
     */
    override fun toString(): String =
        "AsStatOffside(__typename=$__typename, matchTime=$matchTime, team=$team, player=$player)"

    /**
     * Writes the four fields in FIELDS order, with Player7's marshaller for the player.
     */
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        writer.writeInt(FIELDS[1], matchTime)
        writer.writeString(FIELDS[2], team)
        writer.writeObject(FIELDS[3], player?.marshaller())
      }
    }

    public companion object {
      private val FIELDS: Array<ResponseField> = run {
         arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forInt("matchTime", "matchTime", null, true, null),
              ResponseField.forString("team", "team", null, true, null),
              ResponseField.forObject("player", "player", null, true, null)
          )
      }

      /**
       * Reads in FIELDS order; only the typename is forced with !!, and player goes through
       * Player7.read when present.
       */
      public fun read(reader: ResponseReader): StatOffside {
        val typename = reader.readString(FIELDS[0])!!
        val matchTime = reader.readInt(FIELDS[1])
        val team = reader.readString(FIELDS[2])
        val player = reader.readObject(FIELDS[3]) { reader ->
          Player7.read(reader)
        }
        return StatOffside(
            __typename = typename,
            matchTime = matchTime,
            team = team,
            player = player
        )
      }
    }
  }

  /**
   * Branch for a statPeriodStart value. It holds only a period number and a period type string,
   * both nullable.
   */
  data class StatPeriodStart(
    public val __typename: String,
    public val period: Int?,
    public val periodType: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StatPeriodStart) return false
      val that = other
      if (__typename != that.__typename) return false
      if (period != that.period) return false
      if (periodType != that.periodType) return false
      return true
    }

    /**
     * Example: __typename hashing to 1, period 2 and a null periodType give (1 * 31 + 2) * 31 + 0
     * = 1023.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31
      result = result + (period?.hashCode() ?: 0)
      result = result * 31
      result = result + (periodType?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "AsStatPeriodStart(__typename=$__typename, period=$period, periodType=$periodType)"

    /**
     * Writes typename, period and periodType in FIELDS order; there is no nested object in this
     * branch.
     */
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        writer.writeInt(FIELDS[1], period)
        writer.writeString(FIELDS[2], periodType)
      }
    }

    public companion object {
      private val FIELDS: Array<ResponseField> = run {
         arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forInt("period", "period", null, true, null),
              ResponseField.forString("periodType", "periodType", null, true, null)
          )
      }

      /**
       * Reads the three fields in order; only the typename is required.
       */
      public fun read(reader: ResponseReader): StatPeriodStart {
        val typename = reader.readString(FIELDS[0])!!
        val period = reader.readInt(FIELDS[1])
        val periodType = reader.readString(FIELDS[2])
        return StatPeriodStart(
            __typename = typename,
            period = period,
            periodType = periodType
        )
      }
    }
  }

  /**
   * Player wrapper for a shot-on-target event. Its toString label is Player8, so logs show that
   * name for it.
   */
  data class OnTargetPlayer(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * A plain class, not a data class, so its equality rests only on the hand-written equals and
     * hashCode below, which compare statPlayerFragment.
     */
    class Fragments(
      val statPlayerFragment: StatPlayerFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(statPlayerFragment.marshaller())
      }

      override fun toString(): String =
          "Fragments(statPlayerFragment=$statPlayerFragment)"

      override fun hashCode(): Int {
        return statPlayerFragment.hashCode()
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (statPlayerFragment != other.statPlayerFragment) return false
        return true
      }

      companion object {
        private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! sits on the constructor argument, so a missing fragment throws before a Fragments
         * is built.
         */
        fun fromReader(reader: ResponseReader): Fragments {
          val statPlayerFragment = reader.readFragment(fields[0]) { reader ->
            StatPlayerFragment.unmarshal(reader)
          }
          return Fragments(statPlayerFragment = statPlayerFragment!!)
        }
      }
    }

    /**
     * Here fields resolves to OnTargetPlayer's own companion array, not the nested Fragments
     * array, and only index 0 is written.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    override fun toString(): String =
        "Player8(__typename=$__typename, fragments=$fragments)"

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // Example: __typename hashing to 5 and fragments hashing to 9 give 31 * 5 + 9 = 164.
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnTargetPlayer) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then the fragment from the same player object.
       */
      fun fromReader(reader: ResponseReader): OnTargetPlayer {
        val __typename = reader.readString(fields[0])!!
        val fragments = Fragments.fromReader(reader)
        return OnTargetPlayer(__typename = __typename, fragments = fragments)
      }
    }
  }
  /**
   * Branch for a statShotOnTarget value: minute, team and an optional OnTargetPlayer.
   */
  data class AsStatShotOnTarget(
    val __typename: String,
    val matchTime: Int?,
    val team: String?,
    val player: OnTargetPlayer?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      writer.writeInt(fields[1], matchTime)
      writer.writeString(fields[2], team)
      writer.writeObject(fields[3], player?.marshaller())
    }

    override fun toString(): String =
        "AsStatShotOnTarget(__typename=$__typename, matchTime=$matchTime, team=$team, player=$player)"

    /**
     * Example: __typename hash 2, matchTime 30, null team and player give ((31 * 2 + 30) * 31 + 0)
     * * 31 + 0 = 88412.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (matchTime?.hashCode() ?: 0)
      result = 31 * result + (team?.hashCode() ?: 0)
      result = 31 * result + (player?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsStatShotOnTarget) return false
      if (__typename != other.__typename) return false
      if (matchTime != other.matchTime) return false
      if (team != other.team) return false
      if (player != other.player) return false
      return true
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("matchTime", "matchTime", null, true, null),
        ResponseField.forString("team", "team", null, true, null),
        ResponseField.forObject("player", "player", null, true, null)
      )

      /**
       * Reads in fields order; only __typename is forced with !!.
       */
      fun fromReader(reader: ResponseReader): AsStatShotOnTarget {
        val __typename = reader.readString(fields[0])!!
        val matchTime = reader.readInt(fields[1])
        val team = reader.readString(fields[2])
        val player = reader.readObject<OnTargetPlayer>(fields[3]) { reader ->
          OnTargetPlayer.fromReader(reader)
        }
        return AsStatShotOnTarget(__typename = __typename, matchTime = matchTime, team = team, player =
            player)
      }
    }
  }
  /**
   * Player wrapper for a shot-off-target event, with the same layout as OnTargetPlayer but a
   * separate class; its toString label is Player9.
   */
  data class OffTargetPlayer(
    val __typename: String,
    val fragments: Fragments
  ) {
    class Fragments(
      val statPlayerFragment: StatPlayerFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(statPlayerFragment.marshaller())
      }

      override fun toString(): String =
          "Fragments(statPlayerFragment=$statPlayerFragment)"

      override fun hashCode(): Int {
        return statPlayerFragment.hashCode()
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (statPlayerFragment != other.statPlayerFragment) return false
        return true
      }

      companion object {
        private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Same unconditioned fragment read as the on-target wrapper, and it fails at !! when the
         * fragment is missing.
         */
        fun fromReader(reader: ResponseReader): Fragments {
          val statPlayerFragment = reader.readFragment(fields[0]) { reader ->
            StatPlayerFragment.unmarshal(reader)
          }
          return Fragments(statPlayerFragment = statPlayerFragment!!)
        }
      }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    override fun toString(): String =
        "Player9(__typename=$__typename, fragments=$fragments)"

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OffTargetPlayer) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then the fragment from the same object.
       */
      fun fromReader(reader: ResponseReader): OffTargetPlayer {
        val __typename = reader.readString(fields[0])!!
        val fragments = Fragments.fromReader(reader)
        return OffTargetPlayer(__typename = __typename, fragments = fragments)
      }
    }
  }
  /**
   * Branch for a statShotOffTarget value, matching AsStatShotOnTarget except for its player type.
   */
  data class AsStatShotOffTarget(
    val __typename: String,
    val matchTime: Int?,
    val team: String?,
    val player: OffTargetPlayer?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      writer.writeInt(fields[1], matchTime)
      writer.writeString(fields[2], team)
      writer.writeObject(fields[3], player?.marshaller())
    }

    override fun toString(): String =
        "AsStatShotOffTarget(__typename=$__typename, matchTime=$matchTime, team=$team, player=$player)"

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (matchTime?.hashCode() ?: 0)
      result = 31 * result + (team?.hashCode() ?: 0)
      result = 31 * result + (player?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsStatShotOffTarget) return false
      if (__typename != other.__typename) return false
      if (matchTime != other.matchTime) return false
      if (team != other.team) return false
      if (player != other.player) return false
      return true
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("matchTime", "matchTime", null, true, null),
        ResponseField.forString("team", "team", null, true, null),
        ResponseField.forObject("player", "player", null, true, null)
      )

      /**
       * Reads in fields order and builds the player through OffTargetPlayer.fromReader only when
       * the object is present.
       */
      fun fromReader(reader: ResponseReader): AsStatShotOffTarget {
        val __typename = reader.readString(fields[0])!!
        val matchTime = reader.readInt(fields[1])
        val team = reader.readString(fields[2])
        val player = reader.readObject<OffTargetPlayer>(fields[3]) { reader ->
          OffTargetPlayer.fromReader(reader)
        }
        return AsStatShotOffTarget(__typename = __typename, matchTime = matchTime, team = team, player =
            player)
      }
    }
  }
  /**
   * Branch for a statVideoAssistantReferee value. It has no team or player, just an optional
   * minute.
   */
  data class AsStatVideoAssistantReferee(
    val __typename: String,
    val matchTime: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      writer.writeInt(fields[1], matchTime)
    }

    override fun toString(): String =
        "AsStatVideoAssistantReferee(__typename=$__typename, matchTime=$matchTime)"

    /**
     * Example: __typename hashing to 4 and matchTime 12 give 31 * 4 + 12 = 136; a null matchTime
     * gives 124.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (matchTime?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsStatVideoAssistantReferee) return false
      if (__typename != other.__typename) return false
      if (matchTime != other.matchTime) return false
      return true
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("matchTime", "matchTime", null, true, null)
      )

      /**
       * Reads typename and minute; a missing minute stays null.
       */
      fun fromReader(reader: ResponseReader): AsStatVideoAssistantReferee {
        val __typename = reader.readString(fields[0])!!
        val matchTime = reader.readInt(fields[1])
        return AsStatVideoAssistantReferee(__typename = __typename, matchTime = matchTime)
      }
    }
  }

  /**
   * Player coming on in a substitution. Its layout matches PlayerOut, but it keeps its own arrays.
   */
  data class PlayerIn(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(responseFields[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * reader.run puts the reader in scope for readString. Fragments(reader) calls the nested
       * companion's invoke operator on the same player object.
       */
      operator fun invoke(reader: ResponseReader): PlayerIn = reader.run {
        val __typename = readString(responseFields[0])!!
        val fragments = Fragments(reader)
        PlayerIn(
          __typename = __typename,
          fragments = fragments
        )
      }
    }

    data class Fragments(
      val statPlayerFragment: StatPlayerFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(statPlayerFragment.marshaller())
      }

      companion object {
        private val responseFields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // Unconditioned fragment read; a missing fragment throws at !!.
          val statPlayerFragment = readFragment<StatPlayerFragment>(responseFields[0]) { reader ->
            StatPlayerFragment.unmarshal(reader)
          }!!
          Fragments(
            statPlayerFragment = statPlayerFragment
          )
        }
      }
    }
  }

  /**
   * Player leaving the field in a substitution, read and written exactly like PlayerIn.
   */
  data class PlayerOut(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(responseFields[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then the fragment, both from the playerOut object.
       */
      operator fun invoke(reader: ResponseReader): PlayerOut = reader.run {
        val __typename = readString(responseFields[0])!!
        val fragments = Fragments(reader)
        PlayerOut(
          __typename = __typename,
          fragments = fragments
        )
      }
    }

    data class Fragments(
      val statPlayerFragment: StatPlayerFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(statPlayerFragment.marshaller())
      }

      companion object {
        private val responseFields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val statPlayerFragment = readFragment<StatPlayerFragment>(responseFields[0]) { reader ->
            StatPlayerFragment.unmarshal(reader)
          }!!
          Fragments(
            statPlayerFragment = statPlayerFragment
          )
        }
      }
    }
  }

  /**
   * Branch for a statSubstitution value. playerIn and playerOut are independent and nullable, so
   * one can be present without the other.
   */
  data class AsStatSubstitution(
    val __typename: String,
    val matchTime: Int?,
    val team: String?,
    val playerIn: PlayerIn?,
    val playerOut: PlayerOut?
  ) {
    /**
     * Writes five fields in responseFields order; each absent player passes a null marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(responseFields[0], __typename)
      writer.writeInt(responseFields[1], matchTime)
      writer.writeString(responseFields[2], team)
      writer.writeObject(responseFields[3], playerIn?.marshaller())
      writer.writeObject(responseFields[4], playerOut?.marshaller())
    }

    companion object {
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("matchTime", "matchTime", null, true, null),
        ResponseField.forString("team", "team", null, true, null),
        ResponseField.forObject("playerIn", "playerIn", null, true, null),
        ResponseField.forObject("playerOut", "playerOut", null, true, null)
      )

      /**
       * Reads in responseFields order, with the incoming player at index 3 and the outgoing one at
       * index 4.
       */
      operator fun invoke(reader: ResponseReader): AsStatSubstitution = reader.run {
        val __typename = readString(responseFields[0])!!
        val matchTime = readInt(responseFields[1])
        val team = readString(responseFields[2])
        val playerIn = readObject<PlayerIn>(responseFields[3]) { reader ->
          PlayerIn(reader)
        }
        val playerOut = readObject<PlayerOut>(responseFields[4]) { reader ->
          PlayerOut(reader)
        }
        AsStatSubstitution(
          __typename = __typename,
          matchTime = matchTime,
          team = team,
          playerIn = playerIn,
          playerOut = playerOut
        )
      }
    }
  }

  /**
   * Branch for a statBreakStart value. Unlike StatMatchEnded, both scores here are non-null Ints,
   * and time is required too.
   */
  data class AsStatBreakStart(
    val __typename: String,
    val time: String,
    val period: Int?,
    val periodType: String?,
    val homeScore: Int,
    val awayScore: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(responseFields[0], __typename)
      writer.writeString(responseFields[1], time)
      writer.writeInt(responseFields[2], period)
      writer.writeString(responseFields[3], periodType)
      writer.writeInt(responseFields[4], homeScore)
      writer.writeInt(responseFields[5], awayScore)
    }

    companion object {
      /**
       * homeScore and awayScore are marked non-optional here (false), matching the !! on their
       * reads in invoke.
       */
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("time", "time", null, false, null),
        ResponseField.forInt("period", "period", null, true, null),
        ResponseField.forString("periodType", "periodType", null, true, null),
        ResponseField.forInt("homeScore", "homeScore", null, false, null),
        ResponseField.forInt("awayScore", "awayScore", null, false, null)
      )

      /**
       * Reads in responseFields order. typename, time and both scores are forced with !!, so a
       * break event missing a score fails parsing instead of defaulting to 0.
       */
      operator fun invoke(reader: ResponseReader): AsStatBreakStart = reader.run {
        val __typename = readString(responseFields[0])!!
        val time = readString(responseFields[1])!!
        val period = readInt(responseFields[2])
        val periodType = readString(responseFields[3])
        val homeScore = readInt(responseFields[4])!!
        val awayScore = readInt(responseFields[5])!!
        AsStatBreakStart(
          __typename = __typename,
          time = time,
          period = period,
          periodType = periodType,
          homeScore = homeScore,
          awayScore = awayScore
        )
      }
    }
  }

  /**
   * Player wrapper used only by CornerKickStat. Its toString label is Player4, while equals and
   * hashCode come from the data class.
   */
  data class PlayerRef(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename from the outer companion's fields, then the fragment fields into the same
     * writer.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    override fun toString(): String =
        "Player4(__typename=$__typename, fragments=$fragments)"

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
            ResponseField.forFragment("__typename",
            "__typename", null))

        /**
         * The lambda parameter is named reader2 and is the reader the fragment call supplies; a
         * null fragment throws at !!.
         */
        fun map(reader: ResponseReader): Fragments {
          val statPlayerFragment = reader.readFragment(fields[0]) { reader2 ->
            StatPlayerFragment.unmarshal(reader2)
          }!!
          return Fragments(statPlayerFragment)
        }
      }
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename",
          null, false, null),
          ResponseField.forString("__typename", "__typename",
          null, false, null))

      /**
       * Reads __typename, then the fragment from the same corner-kick player object.
       */
      fun map(reader: ResponseReader): PlayerRef {
        val __typename = reader.readString(fields[0])!!
        val fragments = Fragments.map(reader)
        return PlayerRef(__typename, fragments)
      }
    }
  }

  /**
   * Branch for a statCornerKick value. Only toString is overridden (label AsStatCornerKick);
   * equality is the data-class default over all four properties.
   */
  data class CornerKickStat(
    val __typename: String,
    val matchTime: Int?,
    val team: String?,
    val player: PlayerRef?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        writer.writeInt(fields[1], matchTime)
        writer.writeString(fields[2], team)
        writer.writeObject(fields[3], player?.marshaller())
      }
    }

    override fun toString(): String =
        "AsStatCornerKick(__typename=$__typename, matchTime=$matchTime, team=$team, player=$player)"

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename",
          null, false, null),
          ResponseField.forInt("matchTime", "matchTime",
          null, true, null),
          ResponseField.forString("team", "team", null, true,
          null),
          ResponseField.forObject("player", "player", null,
          true, null))

      /**
       * Reads in fields order and maps a present player object through PlayerRef.map.
       */
      fun map(reader: ResponseReader): CornerKickStat {
        val __typename = reader.readString(fields[0])!!
        val matchTime = reader.readInt(fields[1])
        val team = reader.readString(fields[2])
        val player = reader.readObject(fields[3]) { reader2 ->
          PlayerRef.map(reader2)
        }
        return CornerKickStat(__typename, matchTime, team, player)
      }
    }
  }

  /**
   * Player wrapper used only by InjuryStat, with the same flat layout as PlayerRef; its toString
   * label is Player5.
   */
  data class PlayerRef1(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    override fun toString(): String =
        "Player5(__typename=$__typename, fragments=$fragments)"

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
            ResponseField.forFragment("__typename",
            "__typename", null))

        fun map(reader: ResponseReader): Fragments {
          val statPlayerFragment = reader.readFragment(fields[0]) { reader2 ->
            StatPlayerFragment.unmarshal(reader2)
          }!!
          return Fragments(statPlayerFragment)
        }
      }
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename",
          null, false, null),
          ResponseField.forString("__typename", "__typename",
          null, false, null))

      /**
       * Reads __typename, then the fragment from the injured player's object.
       */
      fun map(reader: ResponseReader): PlayerRef1 {
        val __typename = reader.readString(fields[0])!!
        val fragments = Fragments.map(reader)
        return PlayerRef1(__typename, fragments)
      }
    }
  }

  /**
   * Branch for a statInjury value, with optional minute, team and PlayerRef1 player; toString
   * prints the label AsStatInjury.
   */
  data class InjuryStat(
    val __typename: String,
    val matchTime: Int?,
    val team: String?,
    val player: PlayerRef1?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        writer.writeInt(fields[1], matchTime)
        writer.writeString(fields[2], team)
        writer.writeObject(fields[3], player?.marshaller())
      }
    }

    override fun toString(): String =
        "AsStatInjury(__typename=$__typename, matchTime=$matchTime, team=$team, player=$player)"

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename",
          null, false, null),
          ResponseField.forInt("matchTime", "matchTime",
          null, true, null),
          ResponseField.forString("team", "team", null, true,
          null),
          ResponseField.forObject("player", "player", null,
          true, null))

      /**
       * Reads in fields order; only __typename is forced with !!.
       */
      fun map(reader: ResponseReader): InjuryStat {
        val __typename = reader.readString(fields[0])!!
        val matchTime = reader.readInt(fields[1])
        val team = reader.readString(fields[2])
        val player = reader.readObject(fields[3]) { reader2 ->
          PlayerRef1.map(reader2)
        }
        return InjuryStat(__typename, matchTime, team, player)
      }
    }
  }

  /**
   * Player wrapper used only by StatInjuryReturn. Its toString label is Player6, and equality is
   * the data-class default.
   */
  data class PlayerRef2(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    override fun toString(): String =
        "Player6(__typename=$__typename, fragments=$fragments)"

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
            ResponseField.forFragment("__typename",
            "__typename", null))

        fun map(reader: ResponseReader): Fragments {
          val statPlayerFragment = reader.readFragment(fields[0]) { reader2 ->
            StatPlayerFragment.unmarshal(reader2)
          }!!
          return Fragments(statPlayerFragment)
        }
      }
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename",
          null, false, null),
          ResponseField.forString("__typename", "__typename",
          null, false, null))

      /**
       * Reads __typename, then the fragment from the returning player's object; both are required
       * once the object exists.
       */
      fun map(reader: ResponseReader): PlayerRef2 {
        val __typename = reader.readString(fields[0])!!
        val fragments = Fragments.map(reader)
        return PlayerRef2(__typename, fragments)
      }
    }
  }
}
