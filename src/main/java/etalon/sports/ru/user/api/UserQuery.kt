/*
 * Builds GraphQL request text with the Kraph DSL. buildQuery returns a mutation string that asks
 * for an upload URL for an image of the given type, AVATAR by default. addUserFields is an
 * extension on Kraph's FieldBuilder that adds the user profile selection to the builder it runs
 * in. Because it is declared inside UserQuery, callers need that object in scope to use it.
 */
package etalon.sports.ru.user.api

import me.lazmaid.kraph.Kraph

object UserQuery {
    
    fun buildQuery(
        type: ImageType = ImageType.AVATAR
    ): String {
        return Kraph {
            mutation {
                fieldObject("imageMutations") {
                    // The upload field takes one argument, named in, holding a map with the
                    // imageType entry.
                    func("upload", "in", mapOf("imageType" to type)) {
                        field("uploadURL")
                    }
                }
            }
        }.toGraphQueryString()
    }
    
    
    // Adds the user profile fields to the selection
    fun Kraph.FieldBuilder.addUserFields() {
        field("id")
        field("name")
        field("nickname")
        field("realname")
        field("email")
        fieldObject("roles") {
            field("ID")
        }
        field("avatar") {
            field("main")
        }
        fieldObject("banned") {
            field("type")
            fieldObject("value") {
                // These inline fragments select until when the ban value is a TemporaryUserBan and
                // type when it is a PermanentUserBan.
                field("... on TemporaryUserBan") {
                    field("until")
                }
                field("... on PermanentUserBan") {
                    field("type")
                }
            }
        }
        field("daysRegistered")
        field("commentsCount")
        field("likesReceivedCount")
        field("likesGivenCount")
        fieldObject("rating") {
            field("rating")
            field("position")
        }
        field("bio")
        fieldObject("location") {
            fieldObject("country") {
                field("name")
                field("code")
                field("iso2")
                // Both arguments take the only constant their enums declare, so the country
                // picture is always requested as PNG for TRIBUNA.
                fieldObject("picture", mapOf("productType" to ProductType.TRIBUNA, "format" to ImageFormat.PNG)) {
                    field("main")
                }
            }
        }
        field("createTime")
    }
    
}
