/*
 * Converts a GraphQL comment fragment between Apollo's response readers and writers. The companion
 * invoke reads thirteen fields by position in RESPONSE_FIELDS and hands the nested user and
 * optional parentComment objects to the User and ParentComment readers. marshaller writes the same
 * fields back in the same index order. User reads its own __typename, then passes the same reader
 * to Fragments, which builds a UserFragment through readFragment. QUERY_DOCUMENT holds the
 * fragment text that the field arrays mirror, so a field change has to be made in the text, the
 * arrays, invoke and marshaller together.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.type.CustomScalarType
import etalon.sports.ru.type.ObjectClass
import etalon.sports.ru.type.ReactionType

/**
 * Every property except parentComment and threadId is non-null, matching the two RESPONSE_FIELDS
 * entries built with the optional flag set to true.
 */
data class ChildCommentFragment(
  val __typename: String,
  val id: String,
  val objectId: String,
  val objectClass: ObjectClass,
  val ctime: String,
  val text: String,
  val likesCount: Int,
  val user: User,
  val parentComment: ParentComment?,
  val threadId: String?,
  val userReaction: ReactionType,
  val isEdited: Boolean,
  val isDeleted: Boolean
) {
  /**
   * The lambda writes nothing when it is created; it writes only when Apollo runs it with a
   * writer, and it writes one value per RESPONSE_FIELDS index from 0 to 12.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this.__typename)
    // The casts at indices 1, 2 and 9 hold only while those slots are built with CustomScalarType.ID.
    // Reordering RESPONSE_FIELDS without updating every index here and in invoke throws
    // ClassCastException or pairs values with the wrong field.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
    writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this.objectId)
    // Enums are written as their rawValue strings, which invoke turns back into enum values
    // through safeValueOf.
    writer.writeString(RESPONSE_FIELDS[3], this.objectClass.rawValue)
    writer.writeString(RESPONSE_FIELDS[4], this.ctime)
    writer.writeString(RESPONSE_FIELDS[5], this.text)
    writer.writeInt(RESPONSE_FIELDS[6], this.likesCount)
    writer.writeObject(RESPONSE_FIELDS[7], this.user.marshaller())
    // When parentComment is null, the safe call passes null instead of a marshaller, which the
    // optional flag on index 8 allows.
    writer.writeObject(RESPONSE_FIELDS[8], this.parentComment?.marshaller())
    writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, this.threadId)
    writer.writeString(RESPONSE_FIELDS[10], this.userReaction.rawValue)
    writer.writeBoolean(RESPONSE_FIELDS[11], this.isEdited)
    writer.writeBoolean(RESPONSE_FIELDS[12], this.isDeleted)
  }

  companion object {
    /**
     * Each required field ends in !!, so a null or absent value for any of them throws
     * NullPointerException and no partial fragment is built; only parentComment and threadId may
     * come back null.
     */
    operator fun invoke(reader: ResponseReader): ChildCommentFragment = reader.run {
      ChildCommentFragment(
        __typename = this.readString(RESPONSE_FIELDS[0])!!,
        id = this.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
        objectId = this.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
        objectClass = this.readString(RESPONSE_FIELDS[3])!!.let(ObjectClass.Companion::safeValueOf),
        ctime = this.readString(RESPONSE_FIELDS[4])!!,
        text = this.readString(RESPONSE_FIELDS[5])!!,
        likesCount = this.readInt(RESPONSE_FIELDS[6])!!,
        user = this.readObject(RESPONSE_FIELDS[7]) { reader1 -> User.invoke(reader1) }!!,
        parentComment = this.readObject(RESPONSE_FIELDS[8]) { reader1 -> ParentComment.invoke(reader1) },
        threadId = this.readCustomType<String>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField),
        userReaction = this.readString(RESPONSE_FIELDS[10])!!.let<String, ReactionType>(
            ReactionType.Companion::safeValueOf),
        isEdited = this.readBoolean(RESPONSE_FIELDS[11])!!,
        isDeleted = this.readBoolean(RESPONSE_FIELDS[12])!!
      )
    }

    /**
     * The arguments are the response name, field name, arguments (none here), the optional flag
     * and conditions; index order is the contract that invoke and marshaller depend on.
     */
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false,
          null),
      ResponseField.forCustomType("id", "id", null, false,
          CustomScalarType.ID, null),
      ResponseField.forCustomType("objectId", "objectId", null, false,
          CustomScalarType.ID, null),
      ResponseField.forEnum("objectClass", "objectClass", null, false,
          null),
      ResponseField.forString("ctime", "ctime", null, false,
           null),
      ResponseField.forString("text", "text", null, false,
           null),
      ResponseField.forInt("likesCount", "likesCount", null, false,
          null),
      ResponseField.forObject("user", "user", null, false,
          null),
      ResponseField.forObject("parentComment", "parentComment", null, true,
          null),
      ResponseField.forCustomType("threadId", "threadId", null, true,
          CustomScalarType.ID, null),
      ResponseField.forEnum("userReaction", "userReaction", null, false,
          null),
      ResponseField.forBoolean("isEdited", "isEdited", null, false,
          null),
      ResponseField.forBoolean("isDeleted", "isDeleted", null, false,
          null)
    )

    /**
     * The lines are joined with newlines into one fragment definition, whose top-level selection
     * lists the same thirteen fields as RESPONSE_FIELDS and spreads UserFragment under user.
     */
    val QUERY_DOCUMENT: String = listOf(
      "fragment ChildCommentFragment on Comment {",
      "  __typename",
      "  id",
      "  objectId",
      "  objectClass",
      "  ctime",
      "  text",
      "  likesCount",
      "  user {",
      "    __typename",
      "    ...UserFragment",
      "  }",
      "  parentComment {",
      "    __typename",
      "    id",
      "  }",
      "  threadId",
      "  userReaction",
      "  isEdited",
      "  isDeleted",
      "}"
      ).joinToString(separator = "\n", prefix = "", postfix = "")
  }

  /**
   * The user object carries its __typename plus the UserFragment data read from the same object.
   */
  data class User(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      // Fragments marshals onto the same writer, so UserFragment's fields are written into the
      // user object beside __typename rather than into a nested object.
      this.fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * The same reader is passed on to Fragments.invoke, so the fragment is read from the fields
       * of the current user object.
       */
      operator fun invoke(reader: ResponseReader): User = reader.run {
        User(
          __typename = this.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(this)
        )
      }

      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    data class Fragments(
      val userFragment: UserFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.userFragment.marshaller())
      }

      companion object {
        /**
         * The !! means a user object without UserFragment data throws instead of producing a User.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          userFragment = reader.readFragment(Fragments.RESPONSE_FIELDS[0]) { reader1 -> UserFragment.invoke(reader1) }!!
        )

        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename",
              null)
        )
      }
    }
  }

  /**
   * Only __typename and id are selected for the parent, as in the parentComment block of
   * QUERY_DOCUMENT.
   */
  data class ParentComment(
    val __typename: String,
    val id: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      // This cast succeeds only while index 1 below is built with forCustomType.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
    }

    companion object {
      operator fun invoke(reader: ResponseReader): ParentComment = reader.run {
        ParentComment(
          __typename = this.readString(RESPONSE_FIELDS[0])!!,
          id = this.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        )
      }

      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
            null),
        ResponseField.forCustomType("id", "id", null, false,
            CustomScalarType.ID, null)
      )
    }
  }
}
