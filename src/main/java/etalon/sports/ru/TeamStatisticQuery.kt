/*
 * Defines a GraphQL query that fetches one team's statistics by its id through the Apollo runtime.
 * The only state is `id`. It feeds the variables map, the `ID` scalar written into the request
 * body, and `equals`/`hashCode`. Requests are built by `OperationRequestBodyComposer` from the
 * minified query document and those variables. Responses go through
 * `SimpleOperationResponseParser`, which calls `DataFieldMapper`, then `Data.map`, `StatTeam.map`,
 * `Fragments.map` and finally `TeamStatFragment.map` on the same reader. The marshallers walk the
 * same tree in reverse to write a `Data` back out.
 */
package etalon.sports.ru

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
import etalon.sports.ru.fragment.TeamStatFragment
import etalon.sports.ru.type.CustomScalarType
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
		"RedundantExplicitType", "LocalVariableName", "RemoveExplicitTypeArguments", "ConvertJavaMapToKotlin",
		"ConvertToStringTemplate", "RemoveForLoopIndices", "RemoveRedundantBackticks",
		"SpellCheckingInspection", "LocalVariableName", "LocalVariableName", "LocalVariableName", "LocalVariableName")
class TeamStatisticQuery(val id: String) : Query<TeamStatisticQuery.Data, TeamStatisticQuery.Data, Operation.Variables> {
  /**
   * The parse and request-body forms Operation declares, built on the same parser and composer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio `Buffer` so the `BufferedSource` overload does the actual
   * parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to `ScalarTypeAdapters.DEFAULT`, so the custom `ID` scalar uses the default adapter
   * unless a caller supplies others.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes `autoPersistQueries = false` and `withQueryDocument = true`, so this form always sends
   * the full query text rather than relying on a persisted-query id.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // A `LinkedHashMap` keeps insertion order. With a single entry, the map is simply `{"id" to
      // id}`.
      val map = LinkedHashMap<String, Any?>()
      map.put("id", id)
      return map
    }
    override fun marshaller(): InputFieldMarshaller {
      return IdVariableWriter()
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataFieldMapper()


  /**
   * The general form that the other two `composeRequestBody` overloads narrow down. Here, callers
   * choose persisted queries and document inclusion themselves.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )
  
  override fun queryDocument(): String = QUERY_DOCUMENT
  
  /**
   * `Data` is both the raw and the wrapped type, so the parsed object is returned unchanged,
   * including `null`.
   */
  override fun wrapData(data: Data?): Data? = data
  
  override fun name(): OperationName = OPERATION_NAME
  
  /**
   * A fixed string shared by every instance whatever its `id`. The runtime can use it in place of
   * the document when queries are persisted.
   */
  override fun operationId(): String = "c42562d167874182ca5b62996923dc01fe39268556e83983faa0e0c844b1daf6"

  /**
   * Equality depends only on `id`, so two queries for the same team compare equal and hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TeamStatisticQuery) return false
    if (id != other.id) return false
    return true
  }

  override fun hashCode(): Int = id.hashCode()

  override fun toString(): String = "TeamStatisticQuery(id=" + id + ")"
  
  class DataFieldMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.map(responseReader)
  }
  
  /**
   * `stat_team` is nullable because its `ResponseField` is declared optional, so a response
   * without the team maps to `Data(null)`.
   */
  class Data(val stat_team: StatTeam?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(FIELDS[0], stat_team?.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (stat_team != other.stat_team) return false
      return true
    }

    override fun hashCode(): Int = stat_team?.hashCode() ?: 0

    override fun toString(): String = "Data(stat_team=" + stat_team + ")"
    
    companion object {
      /**
       * The `stat_team` argument map binds the argument `id` to the operation variable `id`. The
       * reader resolves it from the variables rather than from a literal value.
       */
      private val FIELDS = arrayOf(
        ResponseField.forObject("stat_team", "stat_team", mapOf<String, Any>(
          "id" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "id"
          )
        ), true, null)
      )
      
      /**
       * Reads the `stat_team` object and hands its nested reader to `StatTeam.map`. If the
       * response holds null for the field, the lambda is not used and `stat_team` stays null.
       */
      fun map(reader: ResponseReader): Data {
        val stat_team = reader.readObject<StatTeam>(FIELDS[0]) { reader ->
          StatTeam.map(reader)
        }
        return Data(stat_team)
      }
    }
  }
  
  class StatTeam(val __typename: String, val fragments: Fragments) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // The fragment's fields go into the same writer right after `__typename`, so the output is
      // one flat object rather than a nested fragment object.
      fragments.marshaller().marshal(writer)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StatTeam) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }

    /**
     * Combines the two field hashes as `a * 31 + b`. For example, typename hash 2 and fragments
     * hash 5 give 67.
     */
    override fun hashCode(): Int = __typename.hashCode() * 31 + fragments.hashCode()

    override fun toString(): String = "Stat_team(__typename=" + __typename + ", fragments=" + fragments + ")"
    
    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
      
      fun map(reader: ResponseReader): StatTeam {
        // `__typename` is declared non-null, so a response missing it throws at `!!` instead of
        // producing a partial `StatTeam`.
        val __typename = reader.readString(FIELDS[0])!!
        // The fragment is read from the same reader as `__typename`, because its fields sit at the
        // same level in the response.
        val fragments = Fragments.map(reader)
        return StatTeam(__typename, fragments)
      }
    }
    
    /**
     * Holds the `TeamStatFragment` read from the team object. It is the only place a caller finds
     * the actual statistics fields.
     */
    class Fragments(val teamStatFragment: TeamStatFragment) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(teamStatFragment.marshaller())
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (teamStatFragment != other.teamStatFragment) return false
        return true
      }

      override fun hashCode(): Int = teamStatFragment.hashCode()

      override fun toString(): String = "Fragments(teamStatFragment=" + teamStatFragment + ")"
      
      companion object {
        private val FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
        
        fun map(reader: ResponseReader): Fragments {
          // `readFragment` uses the `__typename` field to decide whether the fragment applies. A
          // null result fails at `!!`, so every `StatTeam` carries a fragment.
          val teamStatFragment = reader.readFragment<TeamStatFragment>(FIELDS[0]) { reader ->
            TeamStatFragment.map(reader)
          }!!
          return Fragments(teamStatFragment)
        }
      }
    }
  }
  
  /**
   * An inner class, so `marshal` reads the current `id` of its enclosing query.
   */
  private inner class IdVariableWriter : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // Writes `id` as the `ID` custom scalar, so its encoding comes from the `ScalarTypeAdapters`
      // passed to `composeRequestBody`.
      writer.writeCustom("id", CustomScalarType.ID, id)
    }
  }
  
  companion object {
    /**
     * Minified once when the class loads. The same `$id` variable selects the team and also
     * filters `teamStanding`, so the standings returned belong to that team.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      query TeamStatisticQuery(${'$'}id: ID!) {
        stat_team(id: ${'$'}id) {
          __typename
          ... TeamStatFragment
        }
      }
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
      fragment SideFragment on statTeamMatch {
        __typename
        team {
          __typename
          id
          name
          logo {
            __typename
            ... LogoFragment
          }
          kit {
            __typename
            ... LogoFragment
          }
        }
      }
      fragment LogoFragment on statPic {
        __typename
        main
      }
      """.trimIndent()
    )
     
    
    /**
     * `name()` returns the operation name as it appears in the query document.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "TeamStatisticQuery"
    }
  }
}
