package etalon.sports.ru.content.api.news

import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.content.enums.EntityType
import me.lazmaid.kraph.Kraph
import me.lazmaid.kraph.Kraph.FieldBuilder

/**
 * Each private class or object is a builder that Kraph invokes to fill one level of the GraphQL
 * selection, so the nesting of these types mirrors the nesting of the query text. Stateless levels
 * are objects, and levels that carry arguments are classes.
 */
internal class NewsQuery {

    /**
     * Builds query { tagQueries { fetchDocumentsByTag(id, queryMetaArgs, source,
     * contentExperimentGroup) { list { type value { ... on News { ... } } } pageInfo { endCursor
     * hasNextPage } } } }.
     */
    private class TaggedDocumentsQuery(
        private val id: String,
        private val queryMetaArgs: HashMap<String, HashMap<String, Any>>,
        private val source: EntityType,
        private val contentExperimentGroup: RemoteConfigManager.ExperimentGroup
    ) : (Kraph) -> Unit {

        override operator fun invoke(query: Kraph) {
            buildTaggedDocumentsQuery(query)
        }

        private fun buildTaggedDocumentsQuery(query: Kraph) {
            query.query(builder = TaggedDocumentsQueryBody(id, queryMetaArgs, source, contentExperimentGroup))
        }

        private class TaggedDocumentsQueryBody(
            private val id: String,
            private val queryMetaArgs: HashMap<String, HashMap<String, Any>>,
            private val source: EntityType,
            private val contentExperimentGroup: RemoteConfigManager.ExperimentGroup
        ) : (FieldBuilder) -> Unit {

            override operator fun invoke(query: FieldBuilder) {
                buildTaggedDocumentsQueryBody(query)
            }

            private fun buildTaggedDocumentsQueryBody(query: FieldBuilder) {
                // fetchDocumentsByTag is nested under tagQueries rather than placed at the query
                // root, so the response has to be read through that extra level.
                query.fieldObject(
                    "tagQueries",
                    builder = FetchDocumentsByTagField(
                        id,
                        queryMetaArgs,
                        source,
                        contentExperimentGroup
                    )
                )
            }

            private class FetchDocumentsByTagField(
                private val id: String,
                private val queryMetaArgs: HashMap<String, HashMap<String, Any>>,
                private val source: EntityType,
                private val contentExperimentGroup: RemoteConfigManager.ExperimentGroup
            ) : (FieldBuilder) -> Unit {

                override operator fun invoke(query: FieldBuilder) {
                    buildFetchDocumentsByTagField(query)
                }

                private fun buildFetchDocumentsByTagField(query: FieldBuilder) {
                    // mapOf keeps insertion order, so the arguments are written as id,
                    // queryMetaArgs, source, contentExperimentGroup. The nested queryMetaArgs map
                    // becomes a nested input object rather than a scalar.
                    query.fieldObject(
                        "fetchDocumentsByTag",
                        mapOf(
                            "id" to id,
                            "queryMetaArgs" to queryMetaArgs,
                            "source" to source,
                            "contentExperimentGroup" to contentExperimentGroup
                        ),
                        DocumentListField
                    )
                }

                private object DocumentListField : (FieldBuilder) -> Unit {

                    override operator fun invoke(query: FieldBuilder) {
                        buildDocumentListField(query)
                    }

                    private fun buildDocumentListField(query: FieldBuilder) {

                        query.fieldObject(
                            "list",
                            builder = DocumentNodeFields
                        )

                        // pageInfo is a sibling of list inside fetchDocumentsByTag, so one
                        // response carries both a page of items and the cursor for the next one.
                        query.fieldObject(
                            "pageInfo",
                            builder = PageInfoFields
                        )
                    }

                    private object DocumentNodeFields : (FieldBuilder) -> Unit {

                        override operator fun invoke(query: FieldBuilder) {
                            buildDocumentNodeFields(query)
                        }

                        private fun buildDocumentNodeFields(query: FieldBuilder) {
                            // "type" is selected beside "value" because the fragment below returns
                            // fields only for News. For items of any other type, value comes back
                            // as an empty object, and type is the only way to tell them apart.
                            query.field("type")

                            query.fieldObject(
                                "value",
                                builder = NewsFragmentField
                            )
                        }

                        /**
                         * Wraps the News fields in an inline fragment, because value may hold
                         * types other than News.
                         */
                        private object NewsFragmentField : (FieldBuilder) -> Unit  {

                            override operator fun invoke(query: FieldBuilder) {
                                buildNewsFragmentField(query)
                            }

                            // Inline fragment selecting only documents of type News
                            private fun buildNewsFragmentField(query: FieldBuilder) {

                                // Kraph writes the field name as given, so the GraphQL spread
                                // syntax is carried inside the name string. It must keep the exact
                                // "... on <Type>" form to stay a fragment rather than a field.
                                query.fieldObject(
                                    "... on News",
                                    builder = NewsValueFields
                                )
                            }

                            private object NewsValueFields : (FieldBuilder) -> Unit {

                                override operator fun invoke(query: FieldBuilder) {
                                    // Delegates to the shared news field set, so tagged documents
                                    // and all three feed lists select the same News fields.
                                    buildNewsValueFields(query)
                                }

                                private fun buildNewsValueFields(query: FieldBuilder) {
                                    addNewsFields(query)
                                }
                            }
                        }
                    }

                    /**
                     * Tagged documents page by cursor. endCursor and hasNextPage are the only
                     * paging data returned here, unlike the count/page inputs of the feed
                     * variants.
                     */
                    private object PageInfoFields : (FieldBuilder) -> Unit {

                        override operator fun invoke(query: FieldBuilder) {
                            buildPageInfoFields(query)
                        }

                        private fun buildPageInfoFields(query: FieldBuilder) {
                            query.field("endCursor")
                            query.field("hasNextPage")
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds query { feed { ... } } and optionally adds matchday widgets as a sibling of feed.
     * This lets one request return both.
     */
    private class FeedQuery(
        private val withMatchdayWidgets: Boolean,
        private val count: Int,
        private val page: Int
    ) : (Kraph) -> Unit {

        override operator fun invoke(query: Kraph) {
            buildFeedQuery(query)
        }

        private fun buildFeedQuery(query: Kraph) {
            query.query(builder = FeedQueryBody(withMatchdayWidgets, count, page))
        }

        private class FeedQueryBody(
            private val withMatchdayWidgets: Boolean,
            private val count: Int,
            private val page: Int
        ) : (FieldBuilder) -> Unit {

            override operator fun invoke(query: FieldBuilder) {
                buildFeedQueryBody(query)
            }

            private fun buildFeedQueryBody(query: FieldBuilder) {

                // Plain feed passes count and page straight to its input builder. Unlike the other
                // variants, it uses no newsList alias here.
                query.fieldObject(
                    "feed",
                    builder = PagedInputFields(count, page)
                )

                // The widgets are added only when the flag is set. A false flag leaves feed as the
                // sole root selection.
                if (withMatchdayWidgets) {
                    addMatchdayWidgets(query)
                }
            }
        }
    }

    /**
     * Builds query { feed { newsList: latestNews(input: ...) { list { ... } pageInfo } } }. The
     * input map is sent unchanged, so its keys must match the server's input type.
     */
    private class LatestNewsQuery(
        private val withMatchdayWidgets: Boolean,
        private val input: HashMap<String, out Any>
    ) : (Kraph) -> Unit {

        override operator fun invoke(query: Kraph) {
            buildLatestNewsQuery(query)
        }

        private fun buildLatestNewsQuery(query: Kraph) {
            query.query(builder = LatestNewsQueryBody(withMatchdayWidgets, input))
        }

        private class LatestNewsQueryBody(
            private val withMatchdayWidgets: Boolean,
            private val input: HashMap<String, out Any>
        ) : (FieldBuilder) -> Unit {

            override operator fun invoke(query: FieldBuilder) {
                buildLatestNewsQueryBody(query)
            }

            private fun buildLatestNewsQueryBody(query: FieldBuilder) {

                query.fieldObject(
                    "feed",
                    builder = LatestNewsInputField(input)
                )

                // The widget selection is appended after feed, so the widgets appear as a separate
                // root field of the same query.
                if (withMatchdayWidgets) {
                    addMatchdayWidgets(query)
                }
            }

            private class LatestNewsInputField(
                private val input: HashMap<String, out Any>
            ) : (FieldBuilder) -> Unit {

                override operator fun invoke(query: FieldBuilder) {
                    buildLatestNewsInputField(query)
                }

                private fun buildLatestNewsInputField(query: FieldBuilder) {

                    // The whole map is sent as a single argument named "input". Because it is a
                    // HashMap, its keys may be printed in any order, which GraphQL arguments
                    // tolerate.
                    query.func(
                        "newsList: latestNews",
                        "input",
                        input,
                        LatestNewsListField
                    )
                }

                private object LatestNewsListField : (FieldBuilder) -> Unit {

                    override operator fun invoke(query: FieldBuilder) {
                        buildLatestNewsListField(query)
                    }

                    private fun buildLatestNewsListField(query: FieldBuilder) {

                        query.fieldObject(
                            "list",
                            builder = LatestNewsItemFields
                        )

                        // Of the three newsList variants, only latestNews also selects page info.
                        // editorialTop and individual return just the list.
                        addPageInfoFields(query)
                    }

                    private object LatestNewsItemFields : (FieldBuilder) -> Unit {

                        override operator fun invoke(query: FieldBuilder) {
                            buildLatestNewsItemFields(query)
                        }

                        private fun buildLatestNewsItemFields(query: FieldBuilder) {
                            addNewsFields(query)
                        }
                    }
                }
            }
        }
    }

    /**
     * Same shape as IndividualQuery except for the aliased field, editorialTop. No page info is
     * requested, so paging rests only on the count and page sent.
     */
    private class EditorialTopQuery(
        private val withMatchdayWidgets: Boolean,
        private val count: Int,
        private val page: Int
    ) : (Kraph) -> Unit {

        override operator fun invoke(query: Kraph) {
            buildEditorialTopQuery(query)
        }

        private fun buildEditorialTopQuery(query: Kraph) {
            query.query(builder = EditorialTopQueryBody(withMatchdayWidgets, count, page))
        }

        private class EditorialTopQueryBody(
            private val withMatchdayWidgets: Boolean,
            private val count: Int,
            private val page: Int
        ) : (FieldBuilder) -> Unit {

            override operator fun invoke(query: FieldBuilder) {
                buildEditorialTopQueryBody(query)
            }

            private fun buildEditorialTopQueryBody(query: FieldBuilder) {

                query.fieldObject(
                    "feed",
                    builder = EditorialTopInputField(count, page)
                )

                if (withMatchdayWidgets) {
                    addMatchdayWidgets(query)
                }
            }

            private class EditorialTopInputField(
                private val count: Int,
                private val page: Int
            ) : (FieldBuilder) -> Unit {

                override operator fun invoke(query: FieldBuilder) {
                    buildEditorialTopInputField(query)
                }

                private fun buildEditorialTopInputField(query: FieldBuilder) {

                    // mapOf keeps insertion order, so the input object is written with count first
                    // and page second.
                    query.func(
                        "newsList: editorialTop",
                        "input",
                        mapOf("count" to count, "page" to page),
                        EditorialTopListField
                    )
                }

                private object EditorialTopListField : (FieldBuilder) -> Unit {

                    override operator fun invoke(query: FieldBuilder) {
                        buildEditorialTopListField(query)
                    }

                    private fun buildEditorialTopListField(query: FieldBuilder) {

                        query.fieldObject(
                            "list",
                            builder = EditorialTopItemFields
                        )
                    }

                    private object EditorialTopItemFields : (FieldBuilder) -> Unit {

                        override operator fun invoke(query: FieldBuilder) {
                            buildEditorialTopItemFields(query)
                        }

                        private fun buildEditorialTopItemFields(query: FieldBuilder) {
                            addNewsFields(query)
                        }
                    }
                }
            }
        }
    }

    /**
     * Same shape as EditorialTopQuery except for the aliased field, individual. It also selects
     * only the list, with no page info.
     */
    private class IndividualQuery(
        private val withMatchdayWidgets: Boolean,
        private val count: Int,
        private val page: Int
    ) : (Kraph) -> Unit {

        override operator fun invoke(query: Kraph) {
            buildIndividualQuery(query)
        }

        private fun buildIndividualQuery(query: Kraph) {
            query.query(builder = IndividualQueryBody(withMatchdayWidgets, count, page))
        }

        private class IndividualQueryBody(
            private val withMatchdayWidgets: Boolean,
            private val count: Int,
            private val page: Int
        ) : (FieldBuilder) -> Unit {

            override operator fun invoke(query: FieldBuilder) {
                buildIndividualQueryBody(query)
            }

            private fun buildIndividualQueryBody(query: FieldBuilder) {

                query.fieldObject(
                    "feed",
                    builder = IndividualInputField(count, page)
                )

                if (withMatchdayWidgets) {
                    addMatchdayWidgets(query)
                }
            }

            private class IndividualInputField(
                private val count: Int,
                private val page: Int
            ) : (FieldBuilder) -> Unit {

                override operator fun invoke(query: FieldBuilder) {
                    buildIndividualInputField(query)
                }

                private fun buildIndividualInputField(query: FieldBuilder) {

                    query.func(
                        "newsList: individual",
                        "input",
                        mapOf("count" to count, "page" to page),
                        IndividualListField
                    )
                }

                private object IndividualListField : (FieldBuilder) -> Unit {

                    override operator fun invoke(query: FieldBuilder) {
                        buildIndividualListField(query)
                    }

                    private fun buildIndividualListField(query: FieldBuilder) {

                        query.fieldObject(
                            "list",
                            builder = IndividualItemFields
                        )
                    }

                    private object IndividualItemFields : (FieldBuilder) -> Unit {

                        override operator fun invoke(query: FieldBuilder) {
                            buildIndividualItemFields(query)
                        }

                        private fun buildIndividualItemFields(query: FieldBuilder) {
                            addNewsFields(query)
                        }
                    }
                }
            }
        }
    }
}
