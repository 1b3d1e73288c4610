package etalon.sports.ru.extension

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.apollographql.apollo.api.Response

// The function forms the betting and rate-app rows and repositories call the view and response helpers in.

fun getStringRes(view: View, @StringRes text: Int): String = view.getStringRes(text)

fun inflateView(parent: ViewGroup, @LayoutRes layoutRes: Int): View = parent.inflate(layoutRes)

/** Throws the response's first GraphQL error when it brings no data (handleGraphQlErrors). */
fun Response<*>.checkErrorRequest() = handleGraphQlErrors()

fun View.getString(@StringRes text: Int): String = getStringRes(text)
