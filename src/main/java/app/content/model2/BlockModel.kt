package app.content.model2

/**
 * One row of an article's body or description, as the article adapters show it.
 */
interface BlockModel
