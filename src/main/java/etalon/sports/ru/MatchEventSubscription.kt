package etalon.sports.ru

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Subscription
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.fragment.MatchEventFragment
import etalon.sports.ru.type.CustomScalarType
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Subscription for live match events. Both arguments default to absent, so a bare
 * MatchEventSubscription() sends no variables at all.
 */
data class MatchEventSubscription(
  val matchId: Input<List<String>> = Input.absent(),
  val events: Input<List<String>> = Input.absent()
) : Subscription<MatchEventSubscription.Data, MatchEventSubscription.Data, Operation.Variables> {
  /**
   * The parse and request-body forms Operation declares, built on the same parser and composer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersist,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { Data.invoke(it) }

  /**
   * Data is both the raw and the wrapped type, so the mapped result passes through unchanged,
   * including null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
          override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // Only defined inputs become keys. Input.absent() leaves the key out, while a defined
            // null still yields "matchId" -> null, so "not sent" and "sent as null" stay distinct.
            if (matchId.defined) {
              result["matchId"] = matchId.value
            }
            if (events.defined) {
              result["events"] = events.value
            }
            return result
          }

          override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer -> 
                if (matchId.defined) {
                  // A defined null list is written as null. An empty list is written as an empty
                  // list, because the list writer's forEach then emits nothing.
                  writer.writeList("matchId", (matchId.value)?.let { MatchIdListWriter(it) })
                }
                if (events.defined) {
                  writer.writeList("events", (events.value)?.let { EventsListWriter(it) })
                }
              }
        }

  class Data(
    val matchEvent: MatchEvent
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            
            writer.writeObject(FIELDS[0], matchEvent.marshaller())
          }

    override fun toString(): String =
        "Data(matchEvent=$matchEvent)"

    override fun equals(other: Any?): Boolean = this === other ||
        other != null && other is Data &&
        this.matchEvent == other.matchEvent

    override fun hashCode(): Int = matchEvent.hashCode()

    companion object {
      // The Kotlin property "events" feeds the server argument "radarType". This map must stay in
      // step with the argument list in QUERY_DOCUMENT. The false flag marks matchEvent as
      // non-nullable.
      val FIELDS = arrayOf(

          ResponseField.forObject(
            "matchEvent", "matchEvent",
            mapOf(
              "matchId" to mapOf(
                "kind" to "Variable",
                "variableName" to "matchId"
                ),
              "radarType" to mapOf(
                "kind" to "Variable",
                "variableName" to "events"
                )
              

              ),
            false, null
            )
        )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The field is non-nullable, so a response without matchEvent fails here with a
        // NullPointerException instead of producing a Data with a missing value.
        val matchEvent = readObject<MatchEvent>(FIELDS[0]) {
          MatchEvent.invoke(it)
        }!!
        Data(
          matchEvent = matchEvent
        )
      }
    }
  }

  class MatchEvent(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            
            
            writer.writeString(FIELDS[0], __typename)
            
            // Fragment fields go into the same writer as __typename, which flattens them into one
            // object. This mirrors how invoke reads both from one reader.
            fragments.marshaller().marshal(writer)
          }

    override fun toString(): String =
        "MatchEvent(__typename=$__typename, fragments=$fragments)"

    override fun equals(other: Any?): Boolean = this === other ||
        other != null && other is MatchEvent &&
        this.__typename == other.__typename &&
        this.fragments == other.fragments

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // Mixes both fields so values that differ only in fragments usually hash differently.
      result = 31 * result + fragments.hashCode()
      
      return result
    }

    companion object {
      val FIELDS = arrayOf(

          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          
          )

      operator fun invoke(reader: ResponseReader): MatchEvent = reader.run {
        val __typename = readString(FIELDS[0])!!
        // The same reader is passed on, not a child reader, because the fragment's fields sit on
        // the matchEvent object itself.
        val fragments = Fragments.invoke(reader)
        return MatchEvent(
          __typename = __typename,
          fragments = fragments
        )
      }
    }

    class Fragments(
      val matchEventFragment: MatchEventFragment
    ) {
      
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeFragment(matchEventFragment.marshaller())
          }

      override fun toString(): String =
          "Fragments(matchEventFragment=$matchEventFragment)"

      override fun equals(other: Any?): Boolean = this === other ||
          other != null && other is Fragments &&
          this.matchEventFragment == other.matchEventFragment

      override fun hashCode(): Int = matchEventFragment.hashCode()

      companion object {
        val FIELDS = arrayOf(

            ResponseField.forFragment("__typename", "__typename", null)
            
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val matchEventFragment = readFragment<MatchEventFragment>(FIELDS[0]) {
            MatchEventFragment.invoke(it)
          }!!
          Fragments(
            matchEventFragment = matchEventFragment
          )
        }
      }
    }
  }

  companion object {
    /**
     * trimMargin strips the margin pipes before minifying. ${'$'} emits a literal dollar so Kotlin
     * does not interpolate the GraphQL variable names. Variable and argument names here must match
     * Data.FIELDS and the variables map.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |subscription MatchEvent(${'$'}matchId: [ID!], ${'$'}events: [String!]) {
        |  matchEvent(matchId: ${'$'}matchId, radarType: ${'$'}events) {
        |    __typename
        |    ...MatchEventFragment
        |  }
        |}
        |fragment MatchEventFragment on statMatchTimelineEvent {
        |  __typename
        |  match {
        |    __typename
        |    id
        |  }
        |  event {
        |    __typename
        |    id
        |    unix_time
        |    type
        |    team
        |    value {
        |      __typename
        |      ... on statPenaltyShootout {
        |        team
        |        status
        |        player {
        |          __typename
        |          ...StatPlayerFragment
        |        }
        |      }
        |      ... on statScoreChange {
        |        period
        |        matchTime
        |        team
        |        goalScorer {
        |          __typename
        |          ...StatPlayerFragment
        |        }
        |        assist {
        |          __typename
        |          ...StatPlayerFragment
        |        }
        |      }
        |      ... on statYellowCard {
        |        matchTime
        |        team
        |        player {
        |          __typename
        |          ...StatPlayerFragment
        |        }
        |      }
        |      ... on statRedCard {
        |        matchTime
        |        team
        |        player {
        |          __typename
        |          ...StatPlayerFragment
        |        }
        |      }
        |      ... on statYellowRedCard {
        |        matchTime
        |        team
        |        player {
        |          __typename
        |          ...StatPlayerFragment
        |        }
        |      }
        |      ... on statSubstitution {
        |        matchTime
        |        team
        |        playerIn {
        |          __typename
        |          ...StatPlayerFragment
        |        }
        |        playerOut {
        |          __typename
        |          ...StatPlayerFragment
        |        }
        |      }
        |      ... on statBreakStart {
        |        time
        |        period
        |        periodType
        |        homeScore
        |        awayScore
        |      }
        |      ... on statCornerKick {
        |        matchTime
        |        team
        |        player {
        |          __typename
        |          ...StatPlayerFragment
        |        }
        |      }
        |      ... on statInjury {
        |        matchTime
        |        team
        |        player {
        |          __typename
        |          ...StatPlayerFragment
        |        }
        |      }
        |      ... on statInjuryReturn {
        |        matchTime
        |        team
        |        player {
        |          __typename
        |          ...StatPlayerFragment
        |        }
        |      }
        |      ... on statMatchEnded {
        |        time
        |        homeScore
        |        awayScore
        |      }
        |      ... on statOffside {
        |        matchTime
        |        team
        |        player {
        |          __typename
        |          ...StatPlayerFragment
        |        }
        |      }
        |      ... on statPeriodStart {
        |        period
        |        periodType
        |      }
        |      ... on statShotOnTarget {
        |        matchTime
        |        team
        |        player {
        |          __typename
        |          ...StatPlayerFragment
        |        }
        |      }
        |      ... on statShotOffTarget {
        |        matchTime
        |        team
        |        player {
        |          __typename
        |          ...StatPlayerFragment
        |        }
        |      }
        |      ... on statVideoAssistantReferee {
        |        matchTime
        |      }
        |    }
        |  }
        |}
        |fragment StatPlayerFragment on statPlayer {
        |  __typename
        |  id
        |  firstName
        |  lastName
        |  avatar {
        |    __typename
        |    main
        |  }
        |  careers {
        |    __typename
        |    team {
        |      __typename
        |      id
        |      type
        |    }
        |    active
        |  }
        |}
        """.trimMargin())

    /**
     * Identifies this exact document. If QUERY_DOCUMENT changes, this value has to be regenerated
     * with it, or the id and the document no longer describe the same operation.
     */
    const val OPERATION_ID: String =
        "a191e346543f2ebbbb7602f10437cd2b0c5938f8c5c7c503859e3d67b24270e4"

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MatchEvent"
    }
  }

  private class MatchIdListWriter(
    private val ids: List<String>
  ) : InputFieldWriter.ListWriter {
    /**
     * Each id is written as the custom ID scalar to match the [ID!] variable type, so the ID
     * adapter from scalarTypeAdapters applies.
     */
    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
      ids.forEach { id ->
        listItemWriter.writeCustom(CustomScalarType.ID, id)
      }
    }
  }

  private class EventsListWriter(
    private val events: List<String>
  ) : InputFieldWriter.ListWriter {
    /**
     * Event names go out as plain strings to match [String!], in list order.
     */
    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
      events.forEach { event ->
        listItemWriter.writeString(event)
      }
    }
  }
}
