package etalon.sports.ru.blogs

import etalon.sports.ru.R

/**
 * Row layouts of the blog lists and the blog post screen.
 */
object ItemLayoutIds {
    val BLOG_POST = R.layout.item_blog_post_list
    val BLOG_POST_HEADER = R.layout.header
    val CREATE_BLOG_POST = R.layout.create_bright
    val blogUserInfo = R.layout.item_blog_user_info
}
