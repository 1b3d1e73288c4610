/*
 * Defines a GraphQL query, built on the Apollo Android runtime, that fetches one match's lineup
 * and events and maps the JSON reply into typed objects. Its two optional inputs become the
 * request variables, which the minified query document references as $matchId and $events. Parsing
 * goes from Data.map to Stat_match.map, which reads __typename and then passes the same reader to
 * Fragments.map and on to MatchLineupMatchFragment.fromResponse. The marshallers walk that tree in
 * the other direction. Request bodies come from OperationRequestBodyComposer, which combines the
 * document, the operation id and the variables object.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.fragment.MatchLineupMatchFragment
import etalon.sports.ru.type.CustomScalarType
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * With both defaults, neither defined check passes, so the variables map is empty and no variables are
 * sent.
 */
data class MatchLineupQuery(
  val matchId: Input<String?> = Input.absent(),
  val events: Input<List<String>?> = Input.absent()
) : Query<MatchLineupQuery.Data, MatchLineupQuery.Data, Operation.Variables> {
  /**
   * The parse and request-body forms Operation declares, built on the same parser and composer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so that the BufferedSource overload does the parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default scalar adapters, so any custom scalar is decoded without app-specific
   * adapters.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersist as false and withQueryDocument as true, so this body always carries the
   * full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Created once per query instance. Because matchId and events are vals, the marshaller and
   * valueMap below always see the same inputs.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Writes only the inputs whose Input is defined, so an absent input never shows up as a key in
    // the request.
    public override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        if (this@MatchLineupQuery.matchId.defined) {
          // Written as the custom scalar ID, so the adapter registered for CustomScalarType.ID in
          // the given ScalarTypeAdapters decides how the value is encoded.
          writer.writeCustom("matchId", CustomScalarType.ID, this@MatchLineupQuery.matchId.value)
        }
        if (this@MatchLineupQuery.events.defined) {
          val list = this@MatchLineupQuery.events.value
          // A null list writes an explicit null for "events". This differs from the case where the
          // defined check fails, which leaves the key out entirely.
          writer.writeList("events", if (list == null) null else InputFieldWriter.ListWriter { listItemWriter ->
            for (value in list) {
              // Each element goes out as a plain string, matching the non-null [String!] element
              // type in the document.
              listItemWriter.writeString(value)
            }
          })
        }
      }
    }

    // Follows the same defined checks as marshaller. For example, with matchId defined as "42" and
    // events absent, the result is {matchId=42}.
    public override fun valueMap(): Map<String, Any?> {
      // A LinkedHashMap keeps insertion order, so matchId always comes before events.
      val map: MutableMap<String, Any?> = LinkedHashMap()
      if (this@MatchLineupQuery.matchId.defined) {
        map.put("matchId", this@MatchLineupQuery.matchId.value)
      }
      if (this@MatchLineupQuery.events.defined) {
        map.put("events", this@MatchLineupQuery.events.value)
      }
      return map
    }
  }

  /**
   * Lets the caller choose persisted-query and document options; the no-argument and adapters-only
   * forms fix them to false and true.
   */
  public override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

  /**
   * Each call returns a new mapper object that hands the reader straight to Data.map.
   */
  public override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      public override fun map(responseReader: ResponseReader): Data {
        return Data.map(responseReader)
      }
    }
  }

  /**
   * Data is both the raw and the wrapped type, so the value passes through unchanged.
   */
  public override fun wrapData(data: Data?): Data? = data

  public override fun variables(): Operation.Variables = variables

  public override fun name(): OperationName = OPERATION_NAME

  public override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * A fixed identifier returned as is; it is not computed from QUERY_DOCUMENT at run time.
   */
  public override fun operationId(): String =
      "38927cc98255fb3926a62e406cebe40c6696d056f5161b5c74c49391bc3e0b1f"

  /**
   * Root of the response; stat_match is nullable because its field is declared optional.
   */
  data class Data(
    val stat_match: Stat_match?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(FIELDS[0], this@Data.stat_match?.marshaller())
    }

    companion object {
      /**
       * The id argument is bound to the variable matchId, so this name must stay in step with the
       * $matchId variable in the document and the key written by the variables marshaller.
       */
      private val FIELDS = arrayOf(
        ResponseField.forObject(
          responseName = "stat_match",
          fieldName = "stat_match",
          arguments = mapOf(
            "id" to mapOf(
              "kind" to "Variable",
              "variableName" to "matchId"
            )
          ),
          optional = true,
          conditions = null
        )
      )

      /**
       * If the reply has stat_match set to null, readObject skips the lambda and the result is
       * Data(null).
       */
      fun map(reader: ResponseReader): Data {
        val statMatch = reader.readObject(FIELDS[0]) { Stat_match.map(it) }
        return Data(
          stat_match = statMatch
        )
      }
    }
  }

  data class Stat_match(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename and then lets the fragment write its fields into the same writer, keeping
     * them flat in one object, just as map reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], this@Stat_match.__typename)
      this@Stat_match.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      /**
       * The fragment is read from the same object that holds __typename, not from a nested one.
       */
      fun map(reader: ResponseReader): Stat_match {
        // __typename is declared non-optional, so a missing value makes !! throw a
        // NullPointerException.
        val s = reader.readString(FIELDS[0])!!
        val fragments = Fragments.map(reader)
        return Stat_match(
          __typename = s,
          fragments = fragments
        )
      }
    }

    data class Fragments(
      val matchLineupMatchFragment: MatchLineupMatchFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.matchLineupMatchFragment.marshaller())
      }

      companion object {
        /**
         * A fragment field keyed on __typename, which readFragment uses to read the fragment from
         * the current object.
         */
        private val FIELDS = arrayOf<ResponseField>(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun map(reader: ResponseReader): Fragments {
          val o = reader.readFragment(FIELDS[0]) { MatchLineupMatchFragment.fromResponse(it) }
          // If readFragment yields null, !! throws, so a Stat_match always holds a fragment.
          val s = o!!
          return Fragments(matchLineupMatchFragment = s)
        }
      }
    }
  }

  companion object {
    /**
     * The name matches the operation name "MatchLineup" in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "MatchLineup"
    }

    /**
     * Minified once when the class loads. $matchId (nullable ID) feeds stat_match(id:), and
     * $events (nullable [String!]) feeds events(radarType:). The document carries every fragment
     * it uses, down to StatPlayerFragment, so the server receives the whole query in one string.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query MatchLineup(\$matchId: ID, \$events: [String!]) {\n  stat_match(id: \$matchId) {\n    __typename\n    ...MatchLineupMatchFragment\n  }\n}\nfragment MatchLineupMatchFragment on statMatch {\n  __typename\n  id\n  home {\n    __typename\n    ...LineupStatTeamMatchFragment\n  }\n  away {\n    __typename\n    ...LineupStatTeamMatchFragment\n  }\n  events(radarType: \$events) {\n    __typename\n    id\n    type\n    unix_time\n    value {\n      __typename\n      ... on statScoreChange {\n        period\n        matchTime\n        team\n        goalScorer {\n          __typename\n          ...StatPlayerFragment\n        }\n        assist {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statYellowCard {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statRedCard {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statYellowRedCard {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statSubstitution {\n        matchTime\n        team\n        playerIn {\n          __typename\n          ...StatPlayerFragment\n        }\n        playerOut {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n    }\n  }\n}\nfragment LineupStatTeamMatchFragment on statTeamMatch {\n  __typename\n  team {\n    __typename\n    id\n    name\n  }\n  lineup {\n    __typename\n    ...LineupObjectFragment\n  }\n  formation {\n    __typename\n    code\n    positionLine {\n      __typename\n      ...LineupPositionLineFragment\n    }\n  }\n}\nfragment LineupObjectFragment on statLineupLine {\n  __typename\n  jersey_number\n  lineupStarting\n  lineupOrder\n  player {\n    __typename\n    ...StatPlayerFullFragment\n  }\n}\nfragment StatPlayerFullFragment on statPlayer {\n  __typename\n  id\n  firstName\n  lastName\n  position\n  avatar {\n    __typename\n    main\n  }\n  careers {\n    __typename\n    team {\n      __typename\n      id\n      type\n    }\n    active\n  }\n}\nfragment LineupPositionLineFragment on statPositionLine {\n  __typename\n  lineName\n  items {\n    __typename\n    ...LineupObjectFragment\n  }\n}\nfragment StatPlayerFragment on statPlayer {\n  __typename\n  id\n  firstName\n  lastName\n  avatar {\n    __typename\n    main\n  }\n  careers {\n    __typename\n    team {\n      __typename\n      id\n      type\n    }\n    active\n  }\n}")
  }
}
