/*
 * Converts the GraphQL CommentListFragment selection between Apollo response readers and writers
 * and plain Kotlin data classes. Reading starts at the outer companion invoke, which reads
 * __typename, each list item and pageInfo. Each item and pageInfo hands its fragment part to
 * CommentFragment or CommentListPageInfo. Each marshaller writes the same fields back in the same
 * order. Every level keeps its own fields array, and reads and writes index into it by position,
 * so the array order must match the code that uses it.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The list property spells out kotlin.collections.List because the nested class List shadows that
 * name inside this class.
 */
data class CommentListFragment(
  val __typename: String,
  val list: kotlin.collections.List<List>?,
  val pageInfo: PageInfo?
) {
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      // A null list is handed to writeList as is, and the lambda only iterates when it gets a
      // value; a null item writes a null object rather than being skipped.
      writer.writeList(fields[1], list) { value, listItemWriter ->
        if (value != null) {
          for (item in value) {
            listItemWriter.writeObject(item?.marshaller())
          }
        }
      }
      writer.writeObject(fields[2], pageInfo?.marshaller())
    }
  }

  data class List(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        // The fragment's fields go into the same writer right after __typename, so they land
        // inside this item's object instead of a nested one.
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The same reader is passed on to Fragments, so the comment fragment reads its fields from
       * this item's own object; a missing __typename throws at the !!.
       */
      operator fun invoke(reader: ResponseReader): List {
        return List(
          __typename = reader.readString(fields[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }
    }

    data class Fragments(
      val commentFragment: CommentFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(commentFragment.marshaller)
        }
      }

      companion object {
        private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            commentFragment = reader.readFragment<CommentFragment>(fields[0]) { fragmentReader -> CommentFragment.invoke(fragmentReader) }!!
          )
        }
      }
    }
  }

  data class PageInfo(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        // As with list items, the page-info fragment writes into this object's writer after
        // __typename.
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): PageInfo {
        return PageInfo(
          __typename = reader.readString(fields[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }
    }

    data class Fragments(
      val commentListPageInfo: CommentListPageInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(commentListPageInfo.marshaller())
        }
      }

      companion object {
        private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            commentListPageInfo = reader.readFragment<CommentListPageInfo>(fields[0]) { fragmentReader -> CommentListPageInfo.invoke(fragmentReader) }!!
          )
        }
      }
    }
  }

  companion object {
    // Response fields in the order they are read and written: __typename, list, pageInfo
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("list", "list", null, true, null),
      ResponseField.forObject("pageInfo", "pageInfo", null, true, null)
    )

    /**
     * An absent list stays null, but a null entry inside a present list throws at it!!; an absent
     * pageInfo simply yields null.
     */
    operator fun invoke(reader: ResponseReader): CommentListFragment {
      return CommentListFragment(
        __typename = reader.readString(fields[0])!!,
        list = reader.readList(fields[1]) { listItemReader ->
          listItemReader.readObject { itemReader -> List.invoke(itemReader) }
        }?.map { it!! },
        pageInfo = reader.readObject(fields[2]) { pageInfoReader -> PageInfo.invoke(pageInfoReader) }
      )
    }

    /**
     * This is the GraphQL text the field arrays mirror; each spread names the fragment that the
     * matching nested Fragments class reads.
     */
    private const val queryDocument: String = "fragment CommentListFragment on CommentList {\n" +
            "  __typename\n" +
            "  list {\n" +
            "    __typename\n" +
            "    ...CommentFragment\n" +
            "  }\n" +
            "  pageInfo {\n" +
            "    __typename\n" +
            "    ...CommentListPageInfo\n" +
            "  }\n" +
            "}"
  }
}
