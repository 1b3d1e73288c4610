/*
 * Checks that article JSON, parsed with the app's block, inline and tag deserializers, maps to the
 * expected row models. The Gson instance and the mapper graph are fields, so JUnit gives each test
 * its own copies. The first test walks one body of eight blocks and checks each row by position.
 * The others cover a block with a null value, a block with no type, and tags with and without a
 * player object.
 */
package app.article

import app.article.mapping.BlockElementMapper
import app.article.mapping.BlockMapper
import app.article.mapping.BulletMapper
import app.article.mapping.DugoutMapper
import app.article.mapping.ExternalLinkMapper
import app.article.mapping.FormatStatMapper
import app.article.mapping.FormatStatisticMapper
import app.article.mapping.IframeMapper
import app.article.mapping.LogoMapper
import app.article.mapping.LogoMatchMapper
import app.article.mapping.LogoTeamMapper
import app.article.mapping.OptionMapper
import app.article.mapping.ParagraphMapper
import app.article.mapping.PictureMapper
import app.article.mapping.PlaceholderMapper
import app.article.mapping.PollMapper
import app.article.mapping.ShortItemMapper
import app.article.mapping.SideMapper
import app.article.mapping.SubtitleMapper
import app.article.mapping.TagMapper
import app.article.mapping.TagPlayerMapper
import app.article.mapping.TeamMapper
import app.article.mapping.TournamentMapper
import app.article.mapping.VoteMapper
import app.article.mapping.YoutubeMapper
import app.article.mapping.AdMapper
import app.content.json.BlockDeserializer
import app.content.json.InlineDeserializer
import app.content.json.TagItemDeserializer
import app.content.model.BlockBodyEntity
import app.content.model.BlockElementEntity
import app.content.model.TagEntity
import app.content.model2.BulletItem
import app.content.model2.BulletListModel
import app.content.model2.DugoutModel
import app.content.model2.IframeModel
import app.content.model2.LinkContent
import app.content.model2.PollModel
import app.content.model2.SizedImageModel
import app.content.model2.TagPlayerModel
import app.content.model2.TextModel
import app.content.model2.UnknownBodyModel
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import etalon.sports.ru.content.enums.TagTypeEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** An article's structuredBody, as the GraphQL answer carries it, becomes the rows the article adapter shows. */
class ArticleBlocksTest {
    // The deserializers the app's Gson registers for article content (GsonModule).
    private val gson = GsonBuilder()
        .registerTypeAdapter(BlockBodyEntity::class.java, BlockDeserializer())
        .registerTypeAdapter(BlockElementEntity::class.java, InlineDeserializer())
        .registerTypeAdapter(TagEntity::class.java, TagItemDeserializer())
        .create()

    /**
     * Inline elements: the statistic and stat formatters each get their own ExternalLinkMapper,
     * and placeholders get a PlaceholderMapper.
     */
    private val elementMapper = BlockElementMapper(
        FormatStatisticMapper(ExternalLinkMapper()), FormatStatMapper(ExternalLinkMapper()), PlaceholderMapper()
    )
    /**
     * paragraphMapper is shared: BlockMapper uses it for paragraphs directly and BulletMapper for
     * each list item, so both produce the same inline models.
     */
    private val paragraphMapper = ParagraphMapper(elementMapper)
    /**
     * One optionMapper serves both PollMapper and the VoteMapper inside it.
     */
    private val optionMapper = OptionMapper()
    private val blockMapper = BlockMapper(
        BulletMapper(paragraphMapper), TeamMapper(), paragraphMapper, SubtitleMapper(), IframeMapper(),
        DugoutMapper(), YoutubeMapper(), TournamentMapper(), PollMapper(optionMapper, VoteMapper(optionMapper)),
        SideMapper(), AdMapper(), PictureMapper(TeamMapper()), ShortItemMapper()
    )

    /**
     * The TypeToken subclass keeps the List element type at runtime, so Gson runs
     * BlockDeserializer on each element instead of building plain maps.
     */
    private fun blocks(json: String): List<BlockBodyEntity> =
        gson.fromJson(json, object : TypeToken<List<BlockBodyEntity>>() {}.type)

    @Test
    fun bodyBlocksMapToTheirRows() {
        // Eight blocks, expected index for index: a paragraph, a list, an image, two iframes told
        // apart by their source, a poll with an id, one without an id, and a gallery of unknown
        // type.
        val body = blocks(
            """[
            {"type":"paragraph","raw":"p","value":{"elements":[
                {"type":"text","raw":"t","value":{"text":"Kick-off ","format":{"bold":true,"italic":false}}},
                {"type":"link","raw":"l","value":{"text":"report","href":"https://club.example/r"}}]}},
            {"type":"list","raw":"l","value":{"type":"ul","style":"x","items":[{"elements":[
                {"type":"text","raw":"t","value":{"text":"one"}}]}]}},
            {"type":"image","raw":"i","value":{"source":"https://img.example/a.jpg","width":640,"height":480,"text":"cap"}},
            {"type":"iframe","raw":"f","value":{"source":"https://dugout.com/v/1","width":1,"height":2}},
            {"type":"iframe","raw":"f","value":{"source":"https://maps.example/x","width":3,"height":4}},
            {"type":"poll","raw":"q","value":{"id":"p1","ctime":5,"title":"Who?","options":[
                {"id":"o1","text":"A","votesCount":3,"order":1,"percents":75}],"voteInfo":null}},
            {"type":"poll","raw":"q","value":{"title":"no id"}},
            {"type":"gallery","raw":"<g/>","value":{"raw":"<g/>"}}
            ]"""
        )
        // mapList keeps one row per block here, unmappable ones included, which is why rows[7]
        // still lines up with the eighth block.
        val rows = blockMapper.mapList(body)

        // A paragraph maps to BulletItem, and its elements keep the JSON order: text first, link
        // second.
        val paragraph = rows[0] as BulletItem
        val text = paragraph.elements[0].values as TextModel
        assertEquals("Kick-off ", text.text)
        // format is asserted non-null because the text element carried a format object with bold
        // true.
        assertTrue(text.format!!.isBold)
        val link = paragraph.elements[1].values as LinkContent
        assertEquals("https://club.example/r", link.url)
        assertEquals("one", ((rows[1] as BulletListModel).itemList[0].elements[0].values as TextModel).text)
        assertEquals("https://img.example/a.jpg", (rows[2] as SizedImageModel).url)
        // The two iframes differ only by source: the dugout.com one becomes a DugoutModel, the
        // other stays a generic IframeModel.
        assertEquals("https://dugout.com/v/1", (rows[3] as DugoutModel).url)
        assertEquals("https://maps.example/x", (rows[4] as IframeModel).url)
        val poll = rows[5] as PollModel
        assertEquals("p1", poll.id)
        // percents keeps the sent 75; the single option's share of its 3 votes would be 100, so
        // the value is not recomputed.
        assertEquals(75, poll.optionList.single().percents)
        // A poll without an id and an unknown block type both become unknown rows.
        assertTrue(rows[6] is UnknownBodyModel)
        // The unknown type keeps its raw markup, here "<g/>", on the unknown row.
        assertEquals("<g/>", (rows[7] as UnknownBodyModel).raw)
    }

    @Test
    fun blockWithoutObjectValueGetsAnUnknownValue() {
        // The first block has a known type but a null value; the second has no type at all.
        val body = blocks("""[{"type":"paragraph","raw":"r","value":null},{"raw":"no type"}]""")
        // A known type alone is not enough: without an object value the mapper falls back to
        // UnknownBodyModel.
        assertTrue(blockMapper.map(body[0]) is UnknownBodyModel)
        // A missing type parses to null rather than failing, so the block is still in the list.
        assertEquals(null, body[1].type)
    }

    @Test
    fun playerTagMapsWithItsAvatar() {
        // Parsed straight as TagEntity, so the registered TagItemDeserializer builds it from the
        // nested object of type PLAYER.
        val tag = gson.fromJson(
            """{"id":"t1","title":"Reus","object":{"type":"PLAYER","value":
               {"id":"11","avatar":{"main":"https://img.example/reus.png"},"name":"Marco","lastName":"Reus"}}}""",
            TagEntity::class.java
        )
        val logoMapper = LogoMapper()
        // TagMapper gets one mapper per tag kind, and all three share one LogoMapper; the !! turns
        // a null result into a test failure.
        val model = TagMapper(TagPlayerMapper(logoMapper), LogoMatchMapper(logoMapper), LogoTeamMapper(logoMapper)).map(tag)!!
        assertEquals(TagTypeEnum.PLAYER, model.type)
        // The avatar's main URL becomes the player model's avatar url.
        assertEquals("https://img.example/reus.png", (model.tagValue as TagPlayerModel).avatar.url)
        // A tag without an object keeps its title and gets no type.
        val bare = gson.fromJson("""{"id":"t2","title":"Derby"}""", TagEntity::class.java)
        // Parsing fills in obj even when the JSON has no object, and its type is NONE.
        assertEquals(TagTypeEnum.NONE, bare.obj.type)
    }
}
