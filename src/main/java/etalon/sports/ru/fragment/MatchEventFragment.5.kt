/*
 * Models the GraphQL fragment `match_event_fragment` on MatchEventStatType as Kotlin data classes
 * that can be read from an Apollo ResponseReader and written back through a
 * ResponseFieldMarshaller. Reading goes from Event.invoke to readObject for the `value` field,
 * then to Value.invoke, which tries each type-conditioned fragment and builds the matching
 * subtype. Writing goes the other way: Event.marshaller writes its scalars and then hands the
 * nested object to Value.marshaller. Each class keeps a private FIELDS array, and its invoke and
 * marshaller address that array by index, so the read order, the write order and the array order
 * must stay aligned.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.type.MatchEventType
import etalon.sports.ru.type.TeamSide

/**
 * The `match` property holds an Event, whose properties line up with the selection under `match`
 * in FRAGMENT_DEFINITION: id, unix_time, type, team and value. The `event` property is typed
 * Match.
 */
data class MatchEventFragment(
  val __typename: String,
  val event: Match,
  val match: Event
) {
  /**
   * A polymorphic payload with one nullable property per concrete stat type. `__typename` is
   * always set, and with Apollo's type-condition handling only the property whose condition equals
   * that typename is filled. For example, a typename of "statOffside" leaves every property except
   * asStatOffside null.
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
     * Writes `__typename` first and then one fragment slot per subtype, in the same order as
     * FIELDS[1..16]. A subtype that is null contributes a null marshaller instead of a call, so
     * only the matched subtype writes its fields.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(FIELDS[0], this@Value.__typename)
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
     * FIELDS[0] is the required `__typename` string, and FIELDS[1] through FIELDS[16] are fragment
     * entries in constructor-parameter order. Adding or removing a stat type shifts these indices,
     * so invoke, marshaller and FRAGMENT_DEFINITION must all change together.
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
       * Reads the typename and then each fragment in index order. readFragment runs the lambda
       * only when its type condition matches `__typename`, so the result has at most the matching
       * subtype set. For example, "statYellowCard" builds asStatYellowCard from FIELDS[3] and
       * leaves the others null.
       */
      operator fun invoke(reader: ResponseReader): Value = reader.run {
        // `__typename` is declared non-optional, and a missing value throws a NullPointerException
        // here rather than producing a partial Value.
        val __typename = readString(FIELDS[0])!!
        val asStatPenaltyShootout = readFragment<AsStatPenaltyShootout>(FIELDS[1]) { reader ->
          AsStatPenaltyShootout(reader)
        }
        val asStatScoreChange = readFragment<AsStatScoreChange>(FIELDS[2]) { reader ->
          AsStatScoreChange(reader)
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
        // From here on, several classes drop the AsStat prefix (CornerKickStat, InjuryStat,
        // StatInjuryReturn and others), but each one still pairs with the condition at the same
        // FIELDS index: index 8 is statCornerKick.
        val asStatCornerKick = readFragment<CornerKickStat>(FIELDS[8]) { reader ->
          CornerKickStat(reader)
        }
        val asStatInjury = readFragment<InjuryStat>(FIELDS[9]) { reader ->
          InjuryStat(reader)
        }
        val asStatInjuryReturn = readFragment<StatInjuryReturn>(FIELDS[10]) { reader ->
          StatInjuryReturn(reader)
        }
        val asStatMatchEnded = readFragment<StatMatchEnded>(FIELDS[11]) { reader ->
          StatMatchEnded(reader)
        }
        val asStatOffside = readFragment<StatOffside>(FIELDS[12]) { reader ->
          StatOffside(reader)
        }
        val asStatPeriodStart = readFragment<StatPeriodStart>(FIELDS[13]) { reader ->
          StatPeriodStart(reader)
        }
        val asStatShotOnTarget = readFragment<AsStatShotOnTarget>(FIELDS[14]) { reader ->
          AsStatShotOnTarget(reader)
        }
        val asStatShotOffTarget = readFragment<AsStatShotOffTarget>(FIELDS[15]) { reader ->
          AsStatShotOffTarget(reader)
        }
        val asStatVideoAssistantReferee = readFragment<AsStatVideoAssistantReferee>(FIELDS[16]) { reader ->
          AsStatVideoAssistantReferee(reader)
        }
        // Named arguments keep each read result tied to its property, even though the constructor
        // has seventeen parameters of closely related types.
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
   * One timeline entry in a match. id, unix_time and type are required; team and value may be
   * absent, and value carries the type-specific details decoded by Value.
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
     * Writes the fields in FIELDS order. Enums are written as their rawValue strings, so a round
     * trip through invoke depends on safeValueOf accepting the same strings.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(FIELDS[0], this@Event.__typename)
      writer.writeString(FIELDS[1], this@Event.id)
      writer.writeInt(FIELDS[2], this@Event.unix_time)
      writer.writeString(FIELDS[3], this@Event.type.rawValue)
      // A null team writes a null string for the optional `team` field instead of skipping the
      // call.
      writer.writeString(FIELDS[4], this@Event.team?.rawValue)
      // A null value passes a null marshaller to writeObject, which matches the `value` field
      // being declared optional in FIELDS[5].
      writer.writeObject(FIELDS[5], this@Event.value?.marshaller())
    }

    companion object {
      /**
       * The fourth argument marks a field as optional. Only `team` and `value` are true here, and
       * that matches which reads below use `?.`/nullable handling and which use `!!`.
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
       * Reads the fields strictly in FIELDS order and fails fast with a NullPointerException on
       * any missing required field (`__typename`, id, unix_time, type).
       */
      operator fun invoke(reader: ResponseReader): Event = reader.run {
        val __typename = readString(FIELDS[0])!!
        val id = readString(FIELDS[1])!!
        // The timestamp is held in a 32-bit Int, so it cannot represent values above 2147483647.
        val unix_time = readInt(FIELDS[2])!!
        // The enum arrives as a raw string, and safeValueOf converts it into MatchEventType. The
        // `!!` applies to the string, not to the conversion result.
        val type = MatchEventType.safeValueOf(readString(FIELDS[3])!!)
        // When `team` is absent the result stays null and safeValueOf is not called. A present
        // string is converted just like `type`.
        val team = readString(FIELDS[4])?.let { TeamSide.safeValueOf(it) }
        // A null `value` yields null without calling the lambda. Otherwise the nested reader is
        // scoped to the `value` object, and Value.invoke decodes it.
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
   * Field descriptors for the fragment's own top level: a required `__typename` string and two
   * required objects, `event` and `match`.
   */
  companion object {
    private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("event", "event", null, false, null),
        ResponseField.forObject("match", "match", null, false, null)
      )

    /**
     * The GraphQL text of the fragment. `event` selects only __typename and id, while `match`
     * selects the event record plus a `value` with one inline fragment per stat type, in the same
     * order as Value.FIELDS. statCornerKick nests a second statCornerKick fragment under last_stat
     * to fetch a previous count. Any selection change here needs matching changes in the readers
     * and marshallers above, because they decode by position and type condition rather than by
     * parsing this text.
     */
    private val FRAGMENT_DEFINITION: String = ("fragment match_event_fragment on MatchEventStatType {\n"
        
        + "  __typename\n"
        
        + "  event {\n"
        
        + "    __typename\n"
        
        + "    id\n"
        
        + "  }\n"
        
        + "  match {\n"
        
        + "    __typename\n"
        
        + "    id\n"
        
        + "    unix_time\n"
        
        + "    type\n"
        
        + "    team\n"
        
        + "    value {\n"
        
        + "      __typename\n"
        
        + "      ... on statPenaltyShootout {\n"
        
        + "        __typename\n"
        
        + "        id\n"
        
        + "        order\n"
        
        + "        result\n"
        
        + "        team\n"
        
        + "        player_id\n"
        
        + "      }\n"
        
        + "      ... on statScoreChange {\n"
        
        + "        __typename\n"
        
        + "        score {\n"
        
        + "          __typename\n"
        
        + "          h\n"
        
        + "          a\n"
        
        + "        }\n"
        
        + "        score_owner\n"
        
        + "      }\n"
        
        + "      ... on statYellowCard {\n"
        
        + "        __typename\n"
        
        + "        person_id\n"
        
        + "        reason\n"
        
        + "      }\n"
        
        + "      ... on statRedCard {\n"
        
        + "        __typename\n"
        
        + "        person_id\n"
        
        + "        reason\n"
        
        + "      }\n"
        
        + "      ... on statYellowRedCard {\n"
        
        + "        __typename\n"
        
        + "        person_id\n"
        
        + "        reason\n"
        
        + "      }\n"
        
        + "      ... on statSubstitution {\n"
        
        + "        __typename\n"
        
        + "        reason\n"
        
        + "        player_1\n"
        
        + "        count_1\n"
        
        + "        player_2\n"
        
        + "        count_2\n"
        
        + "      }\n"
        
        + "      ... on statBreakStart {\n"
        
        + "        __typename\n"
        
        + "        duration\n"
        
        + "      }\n"
        
        + "      ... on statCornerKick {\n"
        
        + "        __typename\n"
        
        + "        count\n"
        
        + "        last_stat {\n"
        
        + "          __typename\n"
        
        + "          ... on statCornerKick {\n"
        
        + "            __typename\n"
        
        + "            count\n"
        
        + "          }\n"
        
        + "        }\n"
        
        + "      }\n"
        
        + "      ... on statInjury {\n"
        
        + "        __typename\n"
        
        + "        person_id\n"
        
        + "        reason\n"
        
        + "        return_time\n"
        
        + "      }\n"
        
        + "      ... on statInjuryReturn {\n"
        
        + "        __typename\n"
        
        + "        person_id\n"
        
        + "        reason\n"
        
        + "      }\n"
        
        + "      ... on statMatchEnded {\n"
        
        + "        __typename\n"
        
        + "        overtime_end\n"
        
        + "        forfeited\n"
        
        + "        coverage_ended\n"
        
        + "      }\n"
        
        + "      ... on statOffside {\n"
        
        + "        __typename\n"
        
        + "        person_id\n"
        
        + "      }\n"
        
        + "      ... on statPeriodStart {\n"
        
        + "        __typename\n"
        
        + "        duration\n"
        
        + "        period_id\n"
        
        + "        extra_time\n"
        
        + "      }\n"
        
        + "      ... on statShotOnTarget {\n"
        
        + "        __typename\n"
        
        + "        person_id\n"
        
        + "        reason\n"
        
        + "        position {\n"
        
        + "          __typename\n"
        
        + "          x\n"
        
        + "          y\n"
        
        + "          z\n"
        
        + "        }\n"
        
        + "      }\n"
        
        + "      ... on statShotOffTarget {\n"
        
        + "        __typename\n"
        
        + "        size\n"
        
        + "        person_id\n"
        
        + "        reason\n"
        
        + "        position {\n"
        
        + "          __typename\n"
        
        + "          x\n"
        
        + "          y\n"
        
        + "          z\n"
        
        + "        }\n"
        
        + "      }\n"
        
        + "      ... on statVideoAssistantReferee {\n"
        
        + "        __typename\n"
        
        + "        cancelled\n"
        
        + "        start_reason\n"
        
        + "        result\n"
        
        + "        finished\n"
        
        + "      }\n"
        
        + "    }\n"
        
        + "  }\n"
        
        + "}")
  }
}
