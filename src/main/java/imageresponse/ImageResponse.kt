package imageresponse

/**
 * The upload URL's answer to the multipart avatar upload: {"data":{"url":...}}, the address of
 * the stored image.
 */
class ImageResponse(val data: Data) {
    class Data(val url: String)
}

/**
 * The answer to the imageMutations.upload mutation (UserQuery.buildQuery): the URL that the
 * image is then posted to.
 */
class LinkImageResponse(val data: Data) {
    class Data(val imageMutations: ImageMutations)
    class ImageMutations(val upload: Upload)
    class Upload(val uploadURL: String)
}
