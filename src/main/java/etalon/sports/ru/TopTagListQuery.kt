/*
 * Defines one parameterless GraphQL query for top tournament and team tags, and turns its JSON
 * response into nested immutable data classes. The query class gives Apollo's request-body
 * composer the minified document, the operation name and the id. Its parse overloads pass the
 * response stream to SimpleOperationResponseParser, which reaches ResponseMapper through
 * responseFieldMapper(). From Data.fromResponse, parsing descends type by type, and each type
 * reads its companion `fields` array by index. Each marshaller() writes those same fields back in
 * the same order. Nullable schema fields become nullable properties, while non-null ones are read
 * with `!!`, so a missing value throws and the parse fails.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.CustomTypeField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.type.CustomScalarType
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * The three type parameters are Data, Data and plain Operation.Variables, because the query takes
 * no arguments and needs no wrapper around its result.
 */
class TopTagListQuery : Query<TopTagListQuery.Data, TopTagListQuery.Data, Operation.Variables> {
  /**
   * The parse and request-body forms Operation declares, built on the same parser and composer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer so that both byte forms reach the BufferedSource
   * overload and share one parsing path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * With no adapters given, ScalarTypeAdapters.DEFAULT is used, so custom scalar adapters
   * registered elsewhere play no part in this parse.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The flags are autoPersistQueries = false and withQueryDocument = true, as the three-flag
   * overload below names them. The body built here always carries the full query text and never
   * relies on the id alone.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * The text returned here must agree with the `fields` arrays below: renaming or adding a
   * selection in the document without changing the matching ResponseField entries would make the
   * readers look up keys the server never sends.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * EMPTY_VARIABLES is returned because the document declares no variables, so the composed body
   * carries no variable values.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * The wrapped type is Data itself, so the value passes through unchanged, and null stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * A new stateless mapper is built on each call, and Data.fromResponse does all the reading.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseMapper()

  /**
   * This overload lets the caller choose between sending the document, the persisted id, or both,
   * while the argument-free overloads above always fix those choices to false and true.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,
      autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  companion object {
    /**
     * Kept as a constant, so operationId() does no work at run time. This is the id the composer
     * uses when persisted queries are requested.
     */
    const val OPERATION_ID: String = "ee4e9c40aba0ad2dbb30e31409ece2cf2770c3d1ad4952df0e5a6686d5ce1d3b"

    /**
     * Minified once, when the companion is first initialised, so every request body reuses the
     * same compact string. The `... on statTournament` and `... on statTeam` inline fragments here
     * correspond to the fragment fields declared in StatObject and StatObjectTeam.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        query TopTagList {
          tagQueries {
            __typename
            topTags {
              __typename
              tournaments {
                __typename
                id
                title
                statObject {
                  __typename
                  ... on statTournament {
                    id
                    name
                    country {
                      __typename
                      picture(productType: TRIBUNA, format: PNG) {
                        __typename
                        main
                      }
                    }
                  }
                }
              }
              teams {
                __typename
                id
                title
                statObject {
                  __typename
                  ... on statTeam {
                    id
                    name
                    picture(productType: TRIBUNA, format: KIT) {
                      __typename
                      main
                    }
                    country {
                      __typename
                      name
                    }
                  }
                }
              }
            }
          }
        }
        """.trimIndent()
    )

    /**
     * The returned name matches the `query TopTagList` header in the document.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "TopTagList"
      }
    }
  }

  /**
   * Root of the response tree. tagQueries is nullable, so a response whose data holds null there
   * still parses into Data(null).
   */
  data class Data(
    val tagQueries: TagQueries?
  ) : Operation.Data {

    /**
     * A null tagQueries passes null to writeObject, so the field is written as null rather than
     * skipped.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(fields[0], tagQueries?.marshaller())
    }

    companion object {
      /**
       * The order of this array is a contract: fromResponse and marshaller both address entries by
       * index, so adding or reordering entries means changing both.
       */
      val fields: Array<ResponseField> = arrayOf(
          ResponseField.forObject("tagQueries", "tagQueries", null, true, null)
      )

      fun fromResponse(reader: ResponseReader): Data = reader.run {
        // The lambda runs only when the object is present, and a JSON null becomes a null
        // tagQueries with no nested parsing.
        val tagQueries: TagQueries? = readObject(fields[0]) { reader ->
          TagQueries.fromResponse(reader)}
        Data(tagQueries)
      }
    }
  }

  /**
   * Holds the service object that wraps topTags, and __typename is always requested alongside it.
   */
  data class TagQueries(
    val __typename: String,
    val topTags: TopTags?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      writer.writeObject(fields[1], topTags?.marshaller())
    }

    companion object {
      val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("topTags", "topTags", null, true, null)
      )

      fun fromResponse(reader: ResponseReader): TagQueries = reader.run {
        // __typename is declared non-optional, so a missing value throws NullPointerException here
        // and the whole parse fails.
        val __typename: String = readString(fields[0])!!
        val topTags: TopTags? = readObject(fields[1]) { reader ->
          TopTags.fromResponse(reader)}
        TagQueries(__typename, topTags)
      }
    }
  }

  /**
   * Both lists are non-null and hold non-null items, but either may be empty.
   */
  data class TopTags(
    val __typename: String,
    val tournaments: List<Tournament>,
    val teams: List<Team>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      // The lambda parameter is nullable in the writer's signature, so the `?.` is needed even
      // though tournaments itself is never null here.
      writer.writeList(fields[1], tournaments) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
      writer.writeList(fields[2], teams) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
    }

    companion object {
      val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("tournaments", "tournaments", null, false, null),
          ResponseField.forList("teams", "teams", null, false, null)
      )

      fun fromResponse(reader: ResponseReader): TopTags = reader.run {
        val __typename: String = readString(fields[0])!!
        // readList gives back a nullable list of nullable items. The outer `!!` rejects a missing
        // list, and `map { it!! }` rejects any null entry. For example, [obj, null] throws at the
        // second item, while [] yields an empty list.
        val tournaments: List<Tournament> = readList<Tournament>(fields[1]) { reader ->
          reader.readObject<Tournament> { reader ->
            Tournament.fromResponse(reader)
          }
        }!!.map { it!! }
        val teams: List<Team> = readList<Team>(fields[2]) { reader ->
          reader.readObject<Team> { reader ->
            Team.fromResponse(reader)
          }
        }!!.map { it!! }
        TopTags(__typename, tournaments, teams)
      }
    }
  }

  /**
   * One tagged tournament, with its own id and title and an optional statistics object, which can
   * be any type.
   */
  data class Tournament(
    val __typename: String,
    val id: String,
    val title: String,
    val statObject: StatObject?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      // The id is declared as the custom scalar ID, so it is written through writeCustom. The cast
      // holds because fields[1] was built by forCustomType.
      writer.writeCustom(fields[1] as CustomTypeField, id)
      writer.writeString(fields[2], title)
      writer.writeObject(fields[3], statObject?.marshaller())
    }

    companion object {
      val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
          ResponseField.forString("title", "title", null, false, null),
          ResponseField.forObject("statObject", "statObject", null, true, null)
      )

      fun fromResponse(reader: ResponseReader): Tournament = reader.run {
        val __typename: String = readString(fields[0])!!
        // readCustomType converts the raw value with the adapters given to parse, and the result
        // is taken as a non-null String.
        val id: String = readCustomType<String>(fields[1] as CustomTypeField)!!
        val title: String = readString(fields[2])!!
        val statObject: StatObject? = readObject(fields[3]) { reader ->
          StatObject.fromResponse(reader)}
        Tournament(__typename, id, title, statObject)
      }
    }
  }

  /**
   * Wraps a polymorphic statObject: __typename is always filled, while asStatTournament is filled
   * only for the statTournament type.
   */
  data class StatObject(
    val __typename: String,
    val asStatTournament: AsStatTournament?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      // When asStatTournament is null, nothing more than __typename is written for this object.
      writer.writeFragment(asStatTournament?.marshaller())
    }

    companion object {
      val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(
              arrayOf("statTournament"))))
      )

      fun fromResponse(reader: ResponseReader): StatObject = reader.run {
        val __typename: String = readString(fields[0])!!
        val asStatTournament: AsStatTournament? = readFragment(fields[1]) { reader ->
          AsStatTournament.fromResponse(reader)}
        StatObject(__typename, asStatTournament)
      }
    }
  }

  /**
   * Fields selected on the statTournament branch. They are read from the same JSON object as the
   * enclosing StatObject and not from a nested one.
   */
  data class AsStatTournament(
    val __typename: String,
    val id: String,
    val name: String,
    val country: Country?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      writer.writeCustom(fields[1] as CustomTypeField, id)
      writer.writeString(fields[2], name)
      writer.writeObject(fields[3], country?.marshaller())
    }

    companion object {
      val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forObject("country", "country", null, true, null)
      )

      fun fromResponse(reader: ResponseReader): AsStatTournament = reader.run {
        val __typename: String = readString(fields[0])!!
        val id: String = readCustomType<String>(fields[1] as CustomTypeField)!!
        val name: String = readString(fields[2])!!
        val country: Country? = readObject(fields[3]) { reader ->
          Country.fromResponse(reader)}
        AsStatTournament(__typename, id, name, country)
      }
    }
  }

  /**
   * Country as selected on a tournament, which carries only a picture, and that picture is never
   * null.
   */
  data class Country(
    val __typename: String,
    val picture: Picture
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      writer.writeObject(fields[1], picture.marshaller())
    }

    companion object {
      val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("picture", "picture", mapOf<String, Any>(
            "productType" to "TRIBUNA",
            "format" to "PNG"
          ), false, null)
      )

      fun fromResponse(reader: ResponseReader): Country = reader.run {
        val __typename: String = readString(fields[0])!!
        // picture is declared non-optional, so a null object throws here after readObject returns.
        val picture: Picture = readObject<Picture>(fields[1]) { reader ->
          Picture.fromResponse(reader)}!!
        Country(__typename, picture)
      }
    }
  }

  /**
   * The PNG-format picture under a tournament's country. main is required and is read as a plain
   * string.
   */
  data class Picture(
    val __typename: String,
    val main: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      writer.writeString(fields[1], main)
    }

    companion object {
      val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("main", "main", null, false, null)
      )

      fun fromResponse(reader: ResponseReader): Picture = reader.run {
        val __typename: String = readString(fields[0])!!
        val main: String = readString(fields[1])!!
        Picture(__typename, main)
      }
    }
  }

  /**
   * Laid out the same way as Tournament, but its statObject is read as StatObjectTeam, so the
   * fragment branch chosen is statTeam.
   */
  data class Team(
    val __typename: String,
    val id: String,
    val title: String,
    val statObject: StatObjectTeam?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      writer.writeCustom(fields[1] as CustomTypeField, id)
      writer.writeString(fields[2], title)
      writer.writeObject(fields[3], statObject?.marshaller())
    }

    companion object {
      val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
          ResponseField.forString("title", "title", null, false, null),
          ResponseField.forObject("statObject", "statObject", null, true, null)
      )

      fun fromResponse(reader: ResponseReader): Team = reader.run {
        val __typename: String = readString(fields[0])!!
        val id: String = readCustomType<String>(fields[1] as CustomTypeField)!!
        val title: String = readString(fields[2])!!
        val statObject: StatObjectTeam? = readObject(fields[3]) { reader ->
          StatObjectTeam.fromResponse(reader)}
        Team(__typename, id, title, statObject)
      }
    }
  }

  /**
   * Polymorphic statObject for teams: asStatTeam is set only when __typename matches statTeam, and
   * it is null for any other type.
   */
  data class StatObjectTeam(
    val __typename: String,
    val asStatTeam: AsStatTeam?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      writer.writeFragment(asStatTeam?.marshaller())
    }

    // Reports the type name generated from the GraphQL schema.
    override fun toString(): String = "StatObject1(__typename=${__typename}, asStatTeam=${asStatTeam})"

    companion object {
      val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(
              arrayOf("statTeam"))))
      )

      fun fromResponse(reader: ResponseReader): StatObjectTeam = reader.run {
        val __typename: String = readString(fields[0])!!
        val asStatTeam: AsStatTeam? = readFragment(fields[1]) { reader ->
          AsStatTeam.fromResponse(reader)}
        StatObjectTeam(__typename, asStatTeam)
      }
    }
  }

  /**
   * Unlike the tournament branch, both picture and country are required here, so either one
   * missing fails the parse.
   */
  data class AsStatTeam(
    val __typename: String,
    val id: String,
    val name: String,
    val picture: KitPicture,
    val country: TeamCountry
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      writer.writeCustom(fields[1] as CustomTypeField, id)
      writer.writeString(fields[2], name)
      writer.writeObject(fields[3], picture.marshaller())
      writer.writeObject(fields[4], country.marshaller())
    }

    companion object {
      val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forObject("picture", "picture", mapOf<String, Any>(
            "productType" to "TRIBUNA",
            "format" to "KIT"
          ), false, null),
          ResponseField.forObject("country", "country", null, false, null)
      )

      fun fromResponse(reader: ResponseReader): AsStatTeam = reader.run {
        val __typename: String = readString(fields[0])!!
        val id: String = readCustomType<String>(fields[1] as CustomTypeField)!!
        val name: String = readString(fields[2])!!
        // A null picture or country throws at the `!!`, after the nested reader has returned.
        val picture: KitPicture = readObject<KitPicture>(fields[3]) { reader ->
          KitPicture.fromResponse(reader)}!!
        val country: TeamCountry = readObject<TeamCountry>(fields[4]) { reader ->
          TeamCountry.fromResponse(reader)}!!
        AsStatTeam(__typename, id, name, picture, country)
      }
    }
  }

  /**
   * Has the same shape as Picture but is kept as its own type, because it comes from the
   * KIT-format selection.
   */
  data class KitPicture(
    val __typename: String,
    val main: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      writer.writeString(fields[1], main)
    }

    // Reports the type name generated from the GraphQL schema.
    override fun toString(): String = "Picture1(__typename=${__typename}, main=${main})"

    companion object {
      val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("main", "main", null, false, null)
      )

      fun fromResponse(reader: ResponseReader): KitPicture = reader.run {
        val __typename: String = readString(fields[0])!!
        val main: String = readString(fields[1])!!
        KitPicture(__typename, main)
      }
    }
  }

  /**
   * A team's country selects only its name, unlike the tournament Country, which selects a
   * picture.
   */
  data class TeamCountry(
    val __typename: String,
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      writer.writeString(fields[1], name)
    }

    // Reports the type name generated from the GraphQL schema.
    override fun toString(): String = "Country1(__typename=${__typename}, name=${name})"

    companion object {
      val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null)
      )

      fun fromResponse(reader: ResponseReader): TeamCountry = reader.run {
        val __typename: String = readString(fields[0])!!
        val name: String = readString(fields[1])!!
        TeamCountry(__typename, name)
      }
    }
  }

  /**
   * Entry point that the response parser calls through responseFieldMapper(). It holds no state
   * and hands the reader straight to Data.fromResponse.
   */
  class ResponseMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.fromResponse(responseReader)
  }
}
