/*
 * A text-change callback that keeps the send button enabled only while the panel's text field is
 * non-empty.
 */
package etalon.sports.ru.blogs

import databinding.EditPanelBinding

internal class TextChangeEnableListener(private val binding: EditPanelBinding) :
    Function4<CharSequence, Int, Int, Int, Unit> {
    override fun invoke(text: CharSequence, p2: Int, p3: Int, p4: Int) =
        updateButtonState(text, p2, p3, p4)

    /**
     * Reads binding.text instead of the arguments. For example, clearing the field to length 0
     * disables the button, and typing one character enables it.
     */
    fun updateButtonState(text: CharSequence, p2: Int, p3: Int, p4: Int) {
        binding.sendButton.isEnabled = binding.text.length() > 0
    }
}
