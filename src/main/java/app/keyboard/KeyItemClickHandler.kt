package app.keyboard

import databinding.LpekEditorBinding

/** A key click: the key's title goes to onInput unless the input line is disabled. */
class KeyItemClickHandler(
    private val binding: LpekEditorBinding,
    private val onInput: (String) -> Unit,
) : (KeyboardItem) -> Unit {
    override fun invoke(item: KeyboardItem) {
        if (item.enabled && binding.tvLpekInput.isEnabled) onInput(item.title)
    }
}
