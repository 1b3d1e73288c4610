package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import etalon.sports.ru.type.CustomScalarType
import etalon.sports.ru.type.PenaltyStatus
import etalon.sports.ru.type.StatEventTeam
import etalon.sports.ru.type.StatEventType

/**
 * Timeline event of a match, read and written with the selection in FRAGMENT_DEFINITION. Each
 * nested class has its own FIELDS array, and a value must be written at the same index it is read
 * from.
 */
data class MatchEventFragment(
	val __typename: String,
	val match: Match,
	val event: Event
) {
	/**
	 * Writes in FIELDS order: index 0, 1 and 2 hold __typename, match and event, the same indices
	 * invoke reads.
	 */
	fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
		override fun a(_writer: ResponseWriter) {
			_writer.f(MatchEventFragment.FIELDS[0], __typename)
			_writer.c(MatchEventFragment.FIELDS[1], match.marshaller())
			_writer.c(MatchEventFragment.FIELDS[2], event.marshaller())
		}
	}

	companion object {
		/**
		 * The fourth argument is false for every entry here, and invoke applies !! to each read. A
		 * response missing any of these fields therefore fails with NullPointerException instead
		 * of producing a partial object.
		 */
		private val FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.g.i("__typename", "__typename", null, false, null),
			ResponseField.g.h("match", "match", null, false, null),
			ResponseField.g.h("event",
				"event", null, false, null)
		)

		// GraphQL source of this fragment
		private val FRAGMENT_DEFINITION: String = "fragment MatchEventFragment on statMatchTimelineEvent {\n  __typename\n  match {\n    __typename\n    id\n  }\n  event {\n    __typename\n    id\n    unix_time\n    type\n    team\n    value {\n      __typename\n      ... on statPenaltyShootout {\n        team\n        status\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statScoreChange {\n        period\n        matchTime\n        team\n        goalScorer {\n          __typename\n          ...StatPlayerFragment\n        }\n        assist {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statYellowCard {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statRedCard {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statYellowRedCard {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statSubstitution {\n        matchTime\n        team\n        playerIn {\n          __typename\n          ...StatPlayerFragment\n        }\n        playerOut {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statBreakStart {\n        time\n        period\n        periodType\n        homeScore\n        awayScore\n      }\n      ... on statCornerKick {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statInjury {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statInjuryReturn {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statMatchEnded {\n        time\n      }\n      ... on statOffside {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statPeriodStart {\n        period\n        periodType\n      }\n      ... on statShotOnTarget {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statShotOffTarget {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statVideoAssistantReferee {\n        matchTime\n      }\n    }\n  }\n}"

		operator fun invoke(_reader: ResponseReader): MatchEventFragment {
			val __typename = _reader.i(FIELDS[0])!!
			val match = _reader.j(FIELDS[1]) { reader -> Match(reader) }!!
			val event = _reader.j(FIELDS[2]) { reader -> Event(reader) }!!
			return MatchEventFragment(__typename, match, event)
		}
	}

	data class Match(
		val __typename: String,
		val id: String
	) {
		fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
			override fun a(_writer: ResponseWriter) {
				_writer.f(MatchEventFragment.Match.FIELDS[0], __typename)
				// The cast requires FIELDS[1] to stay a custom-type field built with
				// CustomScalarType.ID. If it were built any other way, this cast and the one in
				// invoke would throw ClassCastException.
				_writer.b(MatchEventFragment.Match.FIELDS[1] as ResponseField.CustomTypeField, id)
			}
		}

		companion object {
			private val FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.g.i("__typename", "__typename", null, false, null),
				ResponseField.g.b("id", "id", null, false, CustomScalarType.ID, null)
			)

			operator fun invoke(_reader: ResponseReader): Match {
				val __typename = _reader.i(FIELDS[0])!!
				val id = _reader.b<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
				return Match(__typename, id)
			}
		}
	}

	data class Event(
		val __typename: String,
		val id: String,
		val unix_time: Int,
		val type: StatEventType,
		val team: StatEventTeam,
		val value: Value
	) {
		fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
			override fun a(_writer: ResponseWriter) {
				_writer.f(MatchEventFragment.Event.FIELDS[0], __typename)
				_writer.b(MatchEventFragment.Event.FIELDS[1] as ResponseField.CustomTypeField, id)
				_writer.o(MatchEventFragment.Event.FIELDS[2], unix_time)
				// Enums are written as rawValue, not as the Kotlin constant name.
				_writer.f(MatchEventFragment.Event.FIELDS[3], type.rawValue)
				_writer.f(MatchEventFragment.Event.FIELDS[4], team.rawValue)
				_writer.c(MatchEventFragment.Event.FIELDS[5], value.marshaller())
			}
		}

		companion object {
			val FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.g.i("__typename", "__typename", null, false, null),
				ResponseField.g.b("id", "id", null, false, CustomScalarType.ID, null),
				ResponseField.g.e("unix_time", "unix_time", null),
				ResponseField.g.d("type", "type", null, false, null),
				ResponseField.g.d("team", "team", null, false, null),
				ResponseField.g.h("value", "value", null, false, null)
			)
		}
	}

	/**
	 * Polymorphic value. __typename is always present, and each asX property holds one
	 * inline-fragment branch of FRAGMENT_DEFINITION, in the same order as the "... on" branches
	 * there.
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
		val asStatCornerKick: AsStatCornerKick?,
		val asStatInjury: AsStatInjury?,
		val asStatInjuryReturn: AsStatInjuryReturn?,
		val asStatMatchEnded: AsStatMatchEnded?,
		val asStatOffside: AsStatOffside?,
		val asStatPeriodStart: AsStatPeriodStart?,
		val asStatShotOnTarget: AsStatShotOnTarget?,
		val asStatShotOffTarget: AsStatShotOffTarget?,
		val asStatVideoAssistantReferee: AsStatVideoAssistantReferee?
	) {
		// Writes the type name, then whichever concrete variants are present
		fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
			// Variants write into this same writer, not into a nested field, so their fields sit
			// beside this __typename in one object. If several variants were non-null, all of them
			// would be written, in declaration order.
			override fun a(_writer: ResponseWriter) {
				_writer.f(MatchEventFragment.Value.FIELDS[0], __typename)
				// Each property is copied to a local so the null check and the call use a single
				// read.
				val __asStatPenaltyShootout = asStatPenaltyShootout
				if (__asStatPenaltyShootout != null) {
					__asStatPenaltyShootout.marshaller().a(_writer)
				}

				val __asStatScoreChange = asStatScoreChange
				if (__asStatScoreChange != null) {
					__asStatScoreChange.marshaller().a(_writer)
				}

				val __asStatYellowCard = asStatYellowCard
				if (__asStatYellowCard != null) {
					__asStatYellowCard.marshaller().a(_writer)
				}

				val __asStatRedCard = asStatRedCard
				if (__asStatRedCard != null) {
					__asStatRedCard.marshaller().a(_writer)
				}

				val __asStatYellowRedCard = asStatYellowRedCard
				if (__asStatYellowRedCard != null) {
					__asStatYellowRedCard.marshaller().a(_writer)
				}

				val __asStatSubstitution = asStatSubstitution
				if (__asStatSubstitution != null) {
					__asStatSubstitution.marshaller().a(_writer)
				}

				val __asStatBreakStart = asStatBreakStart
				if (__asStatBreakStart != null) {
					__asStatBreakStart.marshaller().a(_writer)
				}

				val __asStatCornerKick = asStatCornerKick
				if (__asStatCornerKick != null) {
					__asStatCornerKick.marshaller().a(_writer)
				}

				val __asStatInjury = asStatInjury
				if (__asStatInjury != null) {
					__asStatInjury.marshaller().a(_writer)
				}

				val __asStatInjuryReturn = asStatInjuryReturn
				if (__asStatInjuryReturn != null) {
					__asStatInjuryReturn.marshaller().a(_writer)
				}

				val __asStatMatchEnded = asStatMatchEnded
				if (__asStatMatchEnded != null) {
					__asStatMatchEnded.marshaller().a(_writer)
				}

				val __asStatOffside = asStatOffside
				if (__asStatOffside != null) {
					__asStatOffside.marshaller().a(_writer)
				}

				val __asStatPeriodStart = asStatPeriodStart
				if (__asStatPeriodStart != null) {
					__asStatPeriodStart.marshaller().a(_writer)
				}

				val __asStatShotOnTarget = asStatShotOnTarget
				if (__asStatShotOnTarget != null) {
					__asStatShotOnTarget.marshaller().a(_writer)
				}

				val __asStatShotOffTarget = asStatShotOffTarget
				if (__asStatShotOffTarget != null) {
					__asStatShotOffTarget.marshaller().a(_writer)
				}

				val __asStatVideoAssistantReferee = asStatVideoAssistantReferee
				if (__asStatVideoAssistantReferee != null) {
					__asStatVideoAssistantReferee.marshaller().a(_writer)
				}

			}
		}

		companion object {
			val FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.g.i("__typename", "__typename", null, false, null)
			)
		}
	}

	/**
	 * Only __typename is non-null here, matching the false fourth argument in FIELDS; the other
	 * fields pass true. team stays a plain String, unlike Event.team.
	 */
	data class AsStatPenaltyShootout(
		val __typename: String,
		val team: String?,
		val status: PenaltyStatus?,
		val player: Player?
	) {
		fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
			override fun a(_writer: ResponseWriter) {
				_writer.f(MatchEventFragment.AsStatPenaltyShootout.FIELDS[0], __typename)
				_writer.f(MatchEventFragment.AsStatPenaltyShootout.FIELDS[1], team)
				_writer.f(MatchEventFragment.AsStatPenaltyShootout.FIELDS[2], status?.rawValue)
				_writer.c(MatchEventFragment.AsStatPenaltyShootout.FIELDS[3], player?.marshaller())
			}
		}

		companion object {
			private val FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.g.i("__typename", "__typename", null, false, null),
				ResponseField.g.i("team", "team", null, true, null),
				ResponseField.g.d("status", "status", null, true, null),
				ResponseField.g.h("player", "player", null, true, null)
			)

			operator fun invoke(_reader: ResponseReader): AsStatPenaltyShootout {
				val __typename = _reader.i(FIELDS[0])!!
				val team = _reader.i(FIELDS[1])
				// A missing status stays null; safeValueOf is called only when a raw value is
				// present.
				val status = _reader.i(FIELDS[2])?.let { PenaltyStatus.safeValueOf(it) }
				val player = _reader.j(FIELDS[3]) { reader -> Player(reader) }
				return AsStatPenaltyShootout(__typename, team, status, player)
			}
		}
	}

	/**
	 * Player reads its own __typename and then hands the same reader to Fragments, because the
	 * selection spreads ...StatPlayerFragment directly inside player rather than under a separate
	 * field.
	 */
	data class Player(
		val __typename: String,
		val fragments: Fragments
	) {
		fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
			override fun a(_writer: ResponseWriter) {
				_writer.f(MatchEventFragment.Player.FIELDS[0], __typename)
				// Fragment fields go through the same writer, so they end up flat in the player
				// object, mirroring how invoke reads them.
				fragments.marshaller().a(_writer)
			}
		}

		companion object {
			private val FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.g.i("__typename", "__typename", null, false, null),
				ResponseField.g.i("__typename", "__typename", null, false, null)
			)

			operator fun invoke(_reader: ResponseReader): Player {
				val __typename = _reader.i(FIELDS[0])!!
				val fragments = Fragments(_reader)
				return Player(__typename, fragments)
			}
		}

		data class Fragments(
			val statPlayerFragment: StatPlayerFragment
		) {
			fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
				override fun a(_writer: ResponseWriter) {
					_writer.g(statPlayerFragment.marshaller())
				}
			}

			companion object {
				private val FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.g.e("__typename", "__typename", null)
				)

				operator fun invoke(_reader: ResponseReader): Fragments {
					// The !! makes a player without StatPlayerFragment data fail here with
					// NullPointerException.
					val statPlayerFragment = _reader.d(FIELDS[0]) { reader -> StatPlayerFragment(reader) }!!
					return Fragments(statPlayerFragment)
				}
			}
		}
	}
}
