/*
 * Apollo model of a match status fragment. read builds it from the reader and marshaller writes it
 * back, and the nested Title, Side, Team and Season classes each have their own read and
 * marshaller. The nested classes share the outer FIELDS[0] for __typename and the outer ID
 * descriptor for ids. Each nested companion adds only its own extra descriptor: TEXT, TEAM or
 * NAME. id, status and title are non-null and read with !!; home, away, season and a team's name
 * may be null.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.type.CustomScalarType

/**
 * A match's status (fragment MatchStatusFragment on statMatch, spread by MatchStatusQuery). The
 * GraphQL fields home and away are held as homeTeam and awayTeam, the names MatchHeaderFactory
 * reads, with each team's id and name and the match title.
 */
data class MatchFragment(
  val __typename: String,
  val id: String,
  val status: String,
  val title: Title,
  val homeTeam: Side?,
  val awayTeam: Side?,
  val season: Season?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(FIELDS[0], __typename)
    // ID is the same descriptor as FIELDS[1], already cast to CustomTypeField.
    writer.writeCustom(ID, id)
    writer.writeString(FIELDS[2], status)
    // title is FIELDS[6], the last descriptor, but it is written right after status; read reads it
    // in the same place.
    writer.writeObject(FIELDS[6], title.marshaller())
    writer.writeObject(FIELDS[3], homeTeam?.marshaller())
    writer.writeObject(FIELDS[4], awayTeam?.marshaller())
    writer.writeObject(FIELDS[5], season?.marshaller())
  }

  data class Title(val __typename: String, val text: String) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeString(TEXT, text)
    }

    companion object {
      private val TEXT = ResponseField.forString("text", "text", null, false, null)

      /**
       * text is non-null, so a title without it throws.
       */
      fun read(reader: ResponseReader) = Title(reader.readString(FIELDS[0])!!, reader.readString(TEXT)!!)
    }
  }

  data class Side(val __typename: String, val team: Team?) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeObject(TEAM, team?.marshaller())
    }

    companion object {
      private val TEAM = ResponseField.forObject("team", "team", null, true, null)

      /**
       * A side may have a null team, which is read and written as null.
       */
      fun read(reader: ResponseReader) = Side(reader.readString(FIELDS[0])!!, reader.readObject(TEAM) { Team.read(it) })
    }
  }

  data class Team(val __typename: String, val id: String, val name: String?) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeCustom(ID, id)
      writer.writeString(NAME, name)
    }

    companion object {
      private val NAME = ResponseField.forString("name", "name", null, true, null)

      /**
       * name is nullable and is read without !!. The id is required.
       */
      fun read(reader: ResponseReader) =
        Team(reader.readString(FIELDS[0])!!, reader.readCustomType<String>(ID)!!, reader.readString(NAME))
    }
  }

  data class Season(val __typename: String, val id: String) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeCustom(ID, id)
    }

    companion object {
      fun read(reader: ResponseReader) = Season(reader.readString(FIELDS[0])!!, reader.readCustomType<String>(ID)!!)
    }
  }

  companion object {
    private val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
      ResponseField.forString("status", "status", null, false, null),
      ResponseField.forObject("home", "home", null, true, null),
      ResponseField.forObject("away", "away", null, true, null),
      ResponseField.forObject("season", "season", null, true, null),
      ResponseField.forObject("title", "title", null, false, null)
    )
    /**
     * This cast reads FIELDS[1], so ID must be declared after FIELDS in the companion; otherwise
     * FIELDS would still be null when ID is initialized.
     */
    private val ID = FIELDS[1] as ResponseField.CustomTypeField

    /**
     * The order of reads matches marshaller: typename, id, status, title, home, away, season.
     */
    fun read(reader: ResponseReader): MatchFragment = MatchFragment(
      __typename = reader.readString(FIELDS[0])!!,
      id = reader.readCustomType<String>(ID)!!,
      status = reader.readString(FIELDS[2])!!,
      title = reader.readObject(FIELDS[6]) { Title.read(it) }!!,
      homeTeam = reader.readObject(FIELDS[3]) { Side.read(it) },
      awayTeam = reader.readObject(FIELDS[4]) { Side.read(it) },
      season = reader.readObject(FIELDS[5]) { Season.read(it) }
    )
  }
}
