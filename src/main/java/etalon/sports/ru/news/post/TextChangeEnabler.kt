/*
 * Text-change listener that keeps the form's submit button enabled only while the input field has
 * text.
 */
package etalon.sports.ru.news.post

import databinding.FormBinding

internal class TextChangeEnabler(private val binding: FormBinding) :
    (CharSequence, Int, Int, Int) -> Unit {

    override fun invoke(text: CharSequence, start: Int, before: Int, count: Int) {
        // Only the field's length counts, so an empty field disables submit and one character
        // enables it.
        binding.submitButton.isEnabled = binding.inputText.length() > 0
    }
}
