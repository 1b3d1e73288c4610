/*
 * Converts a GraphQL CommentList selection into Kotlin objects and back through Apollo's
 * ResponseReader and ResponseFieldMarshaller. Each companion invoke reads __typename first, then
 * reads nested objects or delegates to a Fragments holder that wraps a ChildCommentFragment or
 * CommentListPageInfo. Each marshaller writes the same fields in the same order. Both directions
 * index the selections arrays by position, so those arrays must stay aligned with the read and
 * write calls.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Both list and pageInfo are nullable, matching the optional flags in the companion selections;
 * list may also contain null entries.
 */
data class ChildCommentListFragment(
  val __typename: String,
  val list: kotlin.collections.List<List?>?,
  val pageInfo: PageInfo?
) {

  /**
   * Fields are written in selections order; the value?. guard leaves a null list unwritten item by
   * item, and null entries are passed on as null objects.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
    writer ->
    writer.writeString(selections[0], __typename)
    writer.writeList(selections[1], list) {
      value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())
      }
    }
    writer.writeObject(selections[2], pageInfo?.marshaller())
  }

  data class List(
    val __typename: String,
    val fragments: Fragments
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      writer ->
      writer.writeString(selections[0], __typename)
      // Fragment fields go through the same writer as __typename rather than into a nested object.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val childCommentFragment: ChildCommentFragment
    ) {

      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
        writer ->
        writer.writeFragment(childCommentFragment.marshaller())
      }

      companion object {
        private val selections: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // Reads ChildCommentFragment from the same reader that holds this entry's own fields.
          val childCommentFragment = reader.readFragment<ChildCommentFragment>(selections[0]) {
            reader ->
            ChildCommentFragment(reader)
          }
          // The !! makes a null fragment read throw NullPointerException instead of building a
          // Fragments value.
          return Fragments(
            childCommentFragment = childCommentFragment!!
          )
        }
      }
    }

    companion object {
      private val selections: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): List {
        // __typename is declared non-optional in selections, so a null read throws
        // NullPointerException here.
        val __typename = reader.readString(selections[0])!!
        // Fragments reads from this entry's reader, so the fragment's fields come from the same
        // JSON object.
        val fragments = Fragments.invoke(reader)
        return List(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  data class PageInfo(
    val __typename: String,
    val fragments: Fragments
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      writer ->
      writer.writeString(selections[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val commentListPageInfo: CommentListPageInfo
    ) {

      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
        writer ->
        writer.writeFragment(commentListPageInfo.marshaller())
      }

      companion object {
        private val selections: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // Reads CommentListPageInfo from the pageInfo object's own reader; the !! below throws
          // if the read yields null.
          val commentListPageInfo = reader.readFragment<CommentListPageInfo>(selections[0]) {
            reader ->
            CommentListPageInfo(reader)
          }
          return Fragments(
            commentListPageInfo = commentListPageInfo!!
          )
        }
      }
    }

    companion object {
      private val selections: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): PageInfo {
        // As with List, a missing __typename throws rather than producing a PageInfo.
        val __typename = reader.readString(selections[0])!!
        val fragments = Fragments.invoke(reader)
        return PageInfo(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  companion object {
    /**
     * Index 0 is the required __typename, index 1 the optional list and index 2 the optional
     * pageInfo; invoke and marshaller refer to them by these positions.
     */
    private val selections: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("list", "list", null, true, null),
      ResponseField.forObject("pageInfo", "pageInfo", null, true, null)
    )

    /**
     * GraphQL text of this fragment, whose fields and nesting match the selections and readers in
     * this class.
     */
    private val queryDocument: String = """
    fragment ChildCommentListFragment on CommentList {
      __typename
      list {
        __typename
        ...ChildCommentFragment
      }
      pageInfo {
        __typename
        ...CommentListPageInfo
      }
    }
    """.trimIndent()

    operator fun invoke(reader: ResponseReader): ChildCommentListFragment {
      val __typename = reader.readString(selections[0])!!
      // Each element is parsed by List(reader); the whole list is null when the field is null.
      val list = reader.readList(selections[1]) {
        it.readObject<List> {
          reader ->
          List(reader)
        }
      }
      // Yields null when pageInfo is absent, so the result keeps a null pageInfo instead of
      // failing.
      val pageInfo = reader.readObject<PageInfo>(selections[2]) {
        reader ->
        PageInfo(reader)
      }
      return ChildCommentListFragment(
        __typename = __typename,
        list = list,
        pageInfo = pageInfo
      )
    }
  }
}
