package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.type.CustomType
import etalon.sports.ru.type.ObjectClass
import etalon.sports.ru.type.ReactionType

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
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.f(RESPONSE_FIELDS[0], this.__typename)
    // The casts at indices 1, 2 and 9 hold only while those slots are built with CustomType.ID.
    // Reordering RESPONSE_FIELDS without updating every index here and in invoke throws
    // ClassCastException or pairs values with the wrong field.
    writer.b(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
    writer.b(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this.objectId)
    writer.f(RESPONSE_FIELDS[3], this.objectClass.rawValue)
    writer.f(RESPONSE_FIELDS[4], this.ctime)
    writer.f(RESPONSE_FIELDS[5], this.text)
    writer.a(RESPONSE_FIELDS[6], this.likesCount)
    writer.c(RESPONSE_FIELDS[7], this.user.marshaller())
    // A null parentComment passes a null marshaller. This matches index 8, the only object field
    // declared nullable (true).
    writer.c(RESPONSE_FIELDS[8], this.parentComment?.marshaller())
    writer.b(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, this.threadId)
    writer.f(RESPONSE_FIELDS[10], this.userReaction.rawValue)
    writer.e(RESPONSE_FIELDS[11], this.isEdited)
    writer.e(RESPONSE_FIELDS[12], this.isDeleted)
  }

  companion object {
    /**
     * Every `!!` turns a missing non-null field into a NullPointerException. Only parentComment
     * and threadId may be absent, matching the true flags at indices 8 and 9.
     */
    operator fun invoke(reader: ResponseReader): ChildCommentFragment = reader.run {
      ChildCommentFragment(
        __typename = this.i(RESPONSE_FIELDS[0])!!,
        id = this.b<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
        objectId = this.b<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
        objectClass = this.i(RESPONSE_FIELDS[3])!!.let(ObjectClass.Companion::safeValueOf),
        ctime = this.i(RESPONSE_FIELDS[4])!!,
        text = this.i(RESPONSE_FIELDS[5])!!,
        likesCount = this.c(RESPONSE_FIELDS[6])!!,
        user = this.j(RESPONSE_FIELDS[7]) { reader1 -> User.invoke(reader1) }!!,
        parentComment = this.j(RESPONSE_FIELDS[8]) { reader1 -> ParentComment.invoke(reader1) },
        threadId = this.b<String>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField),
        userReaction = this.i(RESPONSE_FIELDS[10])!!.let<String, ReactionType>(
            ReactionType.Companion::safeValueOf),
        isEdited = this.g(RESPONSE_FIELDS[11])!!,
        isDeleted = this.g(RESPONSE_FIELDS[12])!!
      )
    }

    /**
     * Positions are shared by marshaller and invoke. Names must match the selections in
     * QUERY_DOCUMENT, since fields are looked up by these names.
     */
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.i("__typename", "__typename", null, false,
          null),
      ResponseField.b("id", "id", null, false,
          CustomType.ID, null),
      ResponseField.b("objectId", "objectId", null, false,
          CustomType.ID, null),
      ResponseField.d("objectClass", "objectClass", null, false,
          null),
      ResponseField.i("ctime", "ctime", null, false,
           null),
      ResponseField.i("text", "text", null, false,
           null),
      ResponseField.f("likesCount", "likesCount", null, false,
          null),
      ResponseField.h("user", "user", null, false,
          null),
      ResponseField.h("parentComment", "parentComment", null, true,
          null),
      ResponseField.b("threadId", "threadId", null, true,
          CustomType.ID, null),
      ResponseField.d("userReaction", "userReaction", null, false,
          null),
      ResponseField.a("isEdited", "isEdited", null, false,
          null),
      ResponseField.a("isDeleted", "isDeleted", null, false,
          null)
    )

    /**
     * The user selection spreads UserFragment, so User reads that fragment from the same object
     * rather than a nested one.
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

  data class User(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.f(RESPONSE_FIELDS[0], this.__typename)
      // Fragment fields are written into the same writer as __typename, because the spread adds
      // fields to the user object itself.
      this.fragments.marshaller().a(writer)
    }

    companion object {
      operator fun invoke(reader: ResponseReader): User = reader.run {
        User(
          __typename = this.i(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(this)
        )
      }

      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.i("__typename", "__typename", null, false, null),
        ResponseField.i("__typename", "__typename", null, false, null)
      )
    }

    data class Fragments(
      val userFragment: UserFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.g(this@Fragments.userFragment.marshaller())
      }

      companion object {
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          userFragment = reader.d(Fragments.RESPONSE_FIELDS[0]) { reader1 -> UserFragment.invoke(reader1) }!!
        )

        /**
         * Fragment reading is keyed on __typename.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.e("__typename", "__typename",
              null)
        )
      }
    }
  }

  data class ParentComment(
    val __typename: String,
    val id: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.f(RESPONSE_FIELDS[0], this.__typename)
      writer.b(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
    }

    companion object {
      operator fun invoke(reader: ResponseReader): ParentComment = reader.run {
        ParentComment(
          __typename = this.i(RESPONSE_FIELDS[0])!!,
          id = this.b<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        )
      }

      /**
       * Holds only the two fields selected under parentComment in QUERY_DOCUMENT.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.i("__typename", "__typename", null, false,
            null),
        ResponseField.b("id", "id", null, false,
            CustomType.ID, null)
      )
    }
  }
}
