/*
 * Holds one cursor-pagination record read from a GraphQL response and can write it back. The
 * companion invoke reads three fields through a ResponseReader, and marshaller() writes them
 * through a ResponseFieldMarshaller. Both index the shared FIELDS array, so its order is the
 * contract between reading and writing.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class CommentListPageInfo(
		val typename: String,
		val endCursor: String,
		val hasNextPage: Boolean
) {
	fun marshaller() = ResponseFieldMarshaller {
		it.writeString(FIELDS[0], typename)
		it.writeString(FIELDS[1], endCursor)
		it.writeBoolean(FIELDS[2], hasNextPage)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CommentListPageInfo) return false
		if (typename != other.typename) return false
		if (endCursor != other.endCursor) return false
		if (hasNextPage != other.hasNextPage) return false
		return true
	}

	override fun hashCode(): Int {
		var result = typename.hashCode()
		result = 31 * result + endCursor.hashCode()
		// The flag adds 1 or 0, so two records that differ only in hasNextPage have hashes exactly
		// one apart.
		result = 31 * result + (if (hasNextPage) 1 else 0)
		return result
	}

	override fun toString(): String {
		return "CommentListPageInfo(__typename=$typename, endCursor=$endCursor, hasNextPage=$hasNextPage)"
	}


	companion object {
		private val FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("endCursor", "endCursor", null, false, null),
				ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null))

		private val DOCUMENT: String = "fragment CommentListPageInfo on PaginationByCursor {\n" + "  __typename\n" + "  endCursor\n" + "  hasNextPage\n" + "}"

		/**
		 * If a field is absent or null in the response, its !! throws NullPointerException rather
		 * than building a partial object.
		 */
		operator fun invoke(reader: ResponseReader) = CommentListPageInfo(
				reader.readString(FIELDS[0])!!,
				reader.readString(FIELDS[1])!!,
				reader.readBoolean(FIELDS[2])!!
		)
	}
}
