package app.content.model

/**
 * The value of one body block (paragraph, image, poll, ...), as BlockDeserializer picks it from the
 * block's "type".
 */
interface BlockContent
