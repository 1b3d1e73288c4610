package request

import com.google.gson.annotations.SerializedName

/** The JSON body of a GraphQL request over REST. */
data class GraphQLBody(@SerializedName("query") val query: String)
