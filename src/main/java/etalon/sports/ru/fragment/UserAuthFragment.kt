/*
 * Converts a GraphQL user response into typed Kotlin objects and writes those objects back out.
 * Each data class pairs a private field table with a map function and a marshaller. The map
 * function reads a ResponseReader into an instance, and the marshaller writes the instance through
 * a writer using the same table. Reading starts at UserAuthFragment.map and descends through
 * readObject, readList and readFragment into each nested class's map. Writing follows the same
 * path through each nested marshaller. Because both directions share each table, every index must
 * name the same entry on both sides.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.type.BanType
import etalon.sports.ru.type.CustomScalarType

/**
 * Holds one user's fields. Non-null properties match entries marked non-optional in the table
 * below, and nullable ones may be absent from the response.
 */
data class UserAuthFragment(
  val __typename: String,
  val id: String,
  val name: String,
  val nickname: String?,
  val realname: String?,
  val avatar: Avatar?,
  val roles: List<Role>,
  val daysRegistered: Int?,
  val banned: Banned?,
  val bio: String?,
  val rating: Rating,
  val location: Location?,
  val createTime: String?
) {
  /**
   * Writes fields in table order. An absent avatar, ban or location is passed to the writer as a
   * null marshaller instead of calling a nested marshaller.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(fields[0], __typename)
    // writeCustom takes a CustomTypeField. The cast holds only because entry 1 was built with
    // forCustomType, so changing that entry's factory would make this throw ClassCastException.
    writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
    writer.writeString(fields[2], name)
    writer.writeString(fields[3], nickname)
    writer.writeString(fields[4], realname)
    writer.writeObject(fields[5], avatar?.marshaller())
    // The lambda receives the list as nullable, which is why it checks for null. Since roles
    // itself is non-null, each role's marshaller is written in list order.
    writer.writeList(fields[6], roles) { value, listItemWriter ->
               if (value != null) {
                 for (itemValue in value) {
                   listItemWriter.writeObject(itemValue.marshaller())
                 }
               }
             }
    writer.writeInt(fields[7], daysRegistered)
    writer.writeObject(fields[8], banned?.marshaller())
    writer.writeString(fields[9], bio)
    writer.writeObject(fields[10], rating.marshaller())
    writer.writeObject(fields[11], location?.marshaller())
    writer.writeString(fields[12], createTime)
  }

  companion object {
    /**
     * Array positions are the indices used by both map and marshaller. Inserting or reordering an
     * entry shifts every later index in both. The boolean argument marks whether the field may be
     * null.
     */
    private val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("nickname", "nickname", null, true, null),
        ResponseField.forString("realname", "realname", null, true, null),
        ResponseField.forObject("avatar", "avatar", null, true, null),
        ResponseField.forList("roles", "roles", null, false, null),
        ResponseField.forInt("daysRegistered", "daysRegistered", null, true, null),
        ResponseField.forObject("banned", "banned", null, true, null),
        ResponseField.forString("bio", "bio", null, true, null),
        ResponseField.forObject("rating", "rating", null, false, null),
        ResponseField.forObject("location", "location", null, true, null),
        ResponseField.forString("createTime", "createTime", null, true, null))

    /**
     * Inside run, reader methods are called unqualified. Each lambda parameter named reader
     * shadows the outer one and points at the nested object being read.
     */
    fun map(reader: ResponseReader): UserAuthFragment = reader.run {
      // Required fields use !!, so a missing __typename, id or name makes map throw
      // NullPointerException instead of building a partial object.
      val __typename = readString(fields[0])!!
      val id = readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
      val name = readString(fields[2])!!
      val nickname = readString(fields[3])
      val realname = readString(fields[4])
      val avatar = readObject<Avatar>(fields[5]) { reader ->
        Avatar.map(reader)
      }
      // Both the list and each element must be present. A roles list of [roleA, null] passes
      // readList but throws at it!!, and a missing list throws at the first !!.
      val roles = readList<Role>(fields[6]) { reader ->
        reader.readObject<Role> { reader ->
          Role.map(reader)
        }
      }!!.map { it!! }
      val daysRegistered = readInt(fields[7])
      val banned = readObject<Banned>(fields[8]) { reader ->
        Banned.map(reader)
      }
      val bio = readString(fields[9])
      // Rating is the only required nested object at this level, hence the !! that avatar, banned
      // and location lack.
      val rating = readObject<Rating>(fields[10]) { reader ->
        Rating.map(reader)
      }!!
      val location = readObject<Location>(fields[11]) { reader ->
        Location.map(reader)
      }
      val createTime = readString(fields[12])
      UserAuthFragment(
        __typename = __typename,
        id = id,
        name = name,
        nickname = nickname,
        realname = realname,
        avatar = avatar,
        roles = roles,
        daysRegistered = daysRegistered,
        banned = banned,
        bio = bio,
        rating = rating,
        location = location,
        createTime = createTime
      )
    }

    /**
     * trimMargin strips each line up to and including its leading '|'. The remaining fragment text
     * has selections that mirror the field tables of this class and its nested classes. Location's
     * fields come from the spread UserLocationFragment.
     */
    private val QUERY_DOCUMENT: String =
      """fragment UserAuthFragment on User {
        |  __typename
        |  id
        |  name
        |  nickname
        |  realname
        |  avatar {
        |    __typename
        |    main
        |  }
        |  roles {
        |    __typename
        |    ID
        |  }
        |  daysRegistered
        |  banned {
        |    __typename
        |    type
        |    value {
        |      __typename
        |      ... on TemporaryUserBan {
        |        until
        |      }
        |      ... on PermanentUserBan {
        |        type
        |      }
        |    }
        |  }
        |  bio
        |  rating {
        |    __typename
        |    rating
        |    position
        |  }
        |  location {
        |    __typename
        |    ... UserLocationFragment
        |  }
        |  createTime
        |}""".trimMargin()
  }

  /**
   * Carries a nullable main string beside the type name, read and written as plain strings.
   */
  data class Avatar(
    val __typename: String,
    val main: String?
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      writer.writeString(fields[1], main)
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("main", "main", null, true, null))

      fun map(reader: ResponseReader): Avatar = reader.run {
        val __typename = readString(fields[0])!!
        val main = readString(fields[1])
        Avatar(
          __typename = __typename,
          main = main
        )
      }
    }
  }

  /**
   * The identifier is read as an ID custom scalar into a String. The property is named iD, while
   * the wire name in the table stays ID.
   */
  data class Role(
    val __typename: String,
    val iD: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      writer.writeCustom(fields[1] as ResponseField.CustomTypeField, iD)
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("ID", "ID", null, false, CustomScalarType.ID, null))

      fun map(reader: ResponseReader): Role = reader.run {
        val __typename = readString(fields[0])!!
        val iD = readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
        Role(
          __typename = __typename,
          iD = iD
        )
      }
    }
  }

  /**
   * A ban has a required enum type and a required value object, so both are non-null once map
   * returns.
   */
  data class Banned(
    val __typename: String,
    val type: BanType,
    val value: Value
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      // The enum is written as its rawValue string. That is the same form map reads with
      // readString and passes to BanType.fromRawValue.
      writer.writeString(fields[1], type.rawValue)
      writer.writeObject(fields[2], value.marshaller())
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("type", "type", null, false, null),
          ResponseField.forObject("value", "value", null, false, null))

      fun map(reader: ResponseReader): Banned = reader.run {
        val __typename = readString(fields[0])!!
        // The enum arrives as a plain string, and !! rejects a missing type before conversion.
        // What happens for an unrecognised string is decided by BanType.fromRawValue.
        val type = readString(fields[1])!!.let { BanType.fromRawValue(it) }
        val value = readObject<Value>(fields[2]) { reader ->
          Value.map(reader)
        }!!
        Banned(
          __typename = __typename,
          type = type,
          value = value
        )
      }
    }
  }

  /**
   * The type name decides which of the two nullable branches is filled.
   */
  data class Value(
    val __typename: String,
    val asTemporaryUserBan: AsTemporaryUserBan?,
    val asPermanentUserBan: AsPermanentUserBan?
  ) {

    /**
     * Writes the type name, then hands each branch's marshaller to writeFragment, passing null for
     * a branch that was not read.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      writer.writeFragment(asTemporaryUserBan?.marshaller())
      writer.writeFragment(asPermanentUserBan?.marshaller())
    }

    companion object {
      /**
       * Entries 1 and 2 share the __typename name but carry type conditions. readFragment checks
       * the object's __typename against them, so only the matching branch is mapped. For example,
       * a __typename of TemporaryUserBan fills asTemporaryUserBan and leaves asPermanentUserBan
       * null.
       */
      private val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("TemporaryUserBan"))
      )),
          ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("PermanentUserBan"))
      )))

      fun map(reader: ResponseReader): Value = reader.run {
        val __typename = readString(fields[0])!!
        val asTemporaryUserBan = readFragment<AsTemporaryUserBan>(fields[1]) { reader ->
          AsTemporaryUserBan.map(reader)
        }
        val asPermanentUserBan = readFragment<AsPermanentUserBan>(fields[2]) { reader ->
          AsPermanentUserBan.map(reader)
        }
        Value(
          __typename = __typename,
          asTemporaryUserBan = asTemporaryUserBan,
          asPermanentUserBan = asPermanentUserBan
        )
      }
    }
  }

  /**
   * until is declared Any because it comes from the TIMESECOND custom scalar. Its concrete Kotlin
   * type depends on the adapter the reader applies.
   */
  data class AsTemporaryUserBan(
    val __typename: String,
    val until: Any
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      writer.writeCustom(fields[1] as ResponseField.CustomTypeField, until)
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("until", "until", null, false, CustomScalarType.TIMESECOND, null))

      fun map(reader: ResponseReader): AsTemporaryUserBan = reader.run {
        val __typename = readString(fields[0])!!
        // readCustomType<Any> accepts whatever the adapter returns, and !! makes a missing until
        // fail map.
        val until = readCustomType<Any>(fields[1] as ResponseField.CustomTypeField)!!
        AsTemporaryUserBan(
          __typename = __typename,
          until = until
        )
      }
    }
  }

  /**
   * Repeats the enum handling used by Banned: read as a string, converted with
   * BanType.fromRawValue, and written back as rawValue.
   */
  data class AsPermanentUserBan(
    val __typename: String,
    val type: BanType
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      writer.writeString(fields[1], type.rawValue)
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("type", "type", null, false, null))

      fun map(reader: ResponseReader): AsPermanentUserBan = reader.run {
        val __typename = readString(fields[0])!!
        val type = readString(fields[1])!!.let { BanType.fromRawValue(it) }
        AsPermanentUserBan(
          __typename = __typename,
          type = type
        )
      }
    }
  }

  /**
   * All three fields are required strings, so map throws if any is absent.
   */
  data class Rating(
    val __typename: String,
    val rating: String,
    val position: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      writer.writeString(fields[1], rating)
      writer.writeString(fields[2], position)
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("rating", "rating", null, false, null),
          ResponseField.forString("position", "position", null, false, null))

      fun map(reader: ResponseReader): Rating = reader.run {
        val __typename = readString(fields[0])!!
        val rating = readString(fields[1])!!
        val position = readString(fields[2])!!
        Rating(
          __typename = __typename,
          rating = rating,
          position = position
        )
      }
    }
  }

  /**
   * Location keeps only its type name directly. Its other data lives in the spread
   * UserLocationFragment, reached through Fragments.
   */
  data class Location(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      // The fragment's marshaller runs against the same writer, so its fields land in this object
      // next to __typename rather than in a nested one.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      fun map(reader: ResponseReader): Location = reader.run {
        val __typename = readString(fields[0])!!
        // Fragments.map receives this same reader, not a nested one, because the spread fragment's
        // fields sit in the location object itself.
        val fragments = Fragments.map(reader)
        Location(
          __typename = __typename,
          fragments = fragments
        )
      }
    }

    /**
     * Groups the named fragment spread into location, here only UserLocationFragment.
     */
    data class Fragments(
      val userLocationFragment: UserLocationFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(userLocationFragment.marshaller())
      }

      companion object {
        /**
         * This fragment field has no type conditions, so it is not limited to one __typename. map
         * below still forces the result with !!, throwing if the reader yields null.
         */
        private val fields: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        fun map(reader: ResponseReader): Fragments = reader.run {
          val userLocationFragment = readFragment<UserLocationFragment>(fields[0]) { reader ->
            UserLocationFragment.map(reader)
          }!!
          Fragments(
            userLocationFragment = userLocationFragment
          )
        }
      }
    }
  }
}
