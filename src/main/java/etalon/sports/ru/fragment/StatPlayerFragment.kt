/*
 * Converts the GraphQL statPlayer fragment between Apollo response readers and writers and Kotlin
 * data classes. Each class keeps a private FIELDS array, and its marshaller and unmarshal use the
 * same index positions in it, so both directions read and write through the same field
 * descriptors. The top-level unmarshal builds the player and hands avatar to Avatar.unmarshal and
 * each careers item to Career.unmarshal, which hands team to Team.unmarshal. Each marshaller walks
 * the same tree back out to a writer.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.CustomTypeField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.type.CustomScalarType

data class StatPlayerFragment(
  val __typename: String,
  val id: String,
  val firstName: String,
  val lastName: String,
  val avatar: Avatar,
  val careers: List<Career?>?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(FIELDS[0], __typename)
    // The cast holds because FIELDS[1] is built with forCustomType, so id is written through the
    // CustomScalarType.ID mapping instead of as a plain string.
    writer.writeCustom(FIELDS[1] as CustomTypeField, id)
    writer.writeString(FIELDS[2], firstName)
    writer.writeString(FIELDS[3], lastName)
    writer.writeObject(FIELDS[4], avatar.marshaller())
    // A null element inside careers is written as a null object, so the list keeps its positions
    // and length.
    writer.writeList(FIELDS[5], careers) { value, listItemWriter ->
       value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
     }
  }

  data class Avatar(
    val __typename: String,
    val main: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeString(FIELDS[1], main)
    }

    companion object {
      /**
       * Both descriptors are marked non-nullable, which is why unmarshal can assert each value
       * with !!.
       */
      private val FIELDS: Array<ResponseField> = ResponseField.Companion.let { factory ->
        arrayOf(
          factory.forString("__typename", "__typename", null, false, null),
          factory.forString("main", "main", null, false, null)
        )
      }
      fun unmarshal(reader: ResponseReader): Avatar {
        // If the response lacks this value, !! throws a NullPointerException instead of building a
        // partial Avatar.
        val __typename = reader.readString(FIELDS[0])!!
        val main = reader.readString(FIELDS[1])!!
        return Avatar(
          __typename,
          main
        )
      }
    }
  }

  data class Team(
    val __typename: String,
    val id: String,
    val type: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeCustom(FIELDS[1] as CustomTypeField, id)
      writer.writeString(FIELDS[2], type)
    }

    companion object {
      private val FIELDS: Array<ResponseField> = ResponseField.Companion.let { factory ->
        arrayOf(
          factory.forString("__typename", "__typename", null, false, null),
          factory.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
          factory.forString("type", "type", null, false, null)
        )
      }
      fun unmarshal(reader: ResponseReader): Team {
        val __typename = reader.readString(FIELDS[0])!!
        val id = reader.readCustomType<String>(FIELDS[1] as CustomTypeField)!!
        val type = reader.readString(FIELDS[2])!!
        return Team(
          __typename,
          id,
          type
        )
      }
    }
  }

  data class Career(
    val __typename: String,
    val team: Team?,
    val active: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // Team is optional, so a missing team passes a null marshaller and writes a null object.
      writer.writeObject(FIELDS[1], team?.marshaller())
      writer.writeInt(FIELDS[2], active)
    }

    companion object {
      private val FIELDS: Array<ResponseField> = ResponseField.Companion.let { factory ->
        arrayOf(
          factory.forString("__typename", "__typename", null, false, null),
          factory.forObject("team", "team", null, true, null),
          factory.forInt("active", "active", null, false, null)
        )
      }
      fun unmarshal(reader: ResponseReader): Career {
        val __typename = reader.readString(FIELDS[0])!!
        // No !! here: team's descriptor is nullable, so a missing team yields a null Career.team.
        val team = reader.readObject<Team>(FIELDS[1]) { reader ->
          Team.unmarshal(reader)
        }
        // Readers return Int?, and !! turns it into the non-null active or throws when it is
        // absent.
        val active = reader.readInt(FIELDS[2])!!
        return Career(
          __typename,
          team,
          active
        )
      }
    }
  }

  companion object {
    /**
     * The order of these six descriptors fixes the indices used below and in marshaller. Inserting
     * one shifts every index after it. Only careers is declared nullable.
     */
    private val FIELDS: Array<ResponseField> = ResponseField.Companion.let { factory ->
      arrayOf(
        factory.forString("__typename", "__typename", null, false, null),
        factory.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
        factory.forString("firstName", "firstName", null, false, null),
        factory.forString("lastName", "lastName", null, false, null),
        factory.forObject("avatar", "avatar", null, false, null),
        factory.forList("careers", "careers", null, true, null)
      )
    }
    private const val QUERY_DOCUMENT: String = "fragment StatPlayerFragment on statPlayer {\n" +
        "  __typename\n" +
        "  id\n" +
        "  firstName\n" +
        "  lastName\n" +
        "  avatar {\n" +
        "    __typename\n" +
        "    main\n" +
        "  }\n" +
        "  careers {\n" +
        "    __typename\n" +
        "    team {\n" +
        "      __typename\n" +
        "      id\n" +
        "      type\n" +
        "    }\n" +
        "    active\n" +
        "  }\n" +
        "}"
    fun unmarshal(reader: ResponseReader): StatPlayerFragment {
      val __typename = reader.readString(FIELDS[0])!!
      val id = reader.readCustomType<String>(FIELDS[1] as CustomTypeField)!!
      val firstName = reader.readString(FIELDS[2])!!
      val lastName = reader.readString(FIELDS[3])!!
      // Avatar is required, so a null object read here throws before the fragment is built.
      val avatar = reader.readObject<Avatar>(FIELDS[4]) { reader ->
        Avatar.unmarshal(reader)
      }!!
      // An absent careers list stays null. Each item is read as an object, and a null item becomes
      // a null entry, matching List<Career?>?.
      val careers = reader.readList<Career>(FIELDS[5]) { reader ->
        reader.readObject<Career> { reader ->
          Career.unmarshal(reader)
        }
      }
      // Arguments are positional, so they must follow the constructor's declaration order.
      return StatPlayerFragment(
        __typename,
        id,
        firstName,
        lastName,
        avatar,
        careers
      )
    }
  }
}
