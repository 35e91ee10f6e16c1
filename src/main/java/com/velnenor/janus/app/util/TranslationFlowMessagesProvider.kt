/*
 * Groups the translate flow's four screen messages into themed sets, so that welcome, loading,
 * detecting and search instructions read in one tone. The provider holds eight fixed sets and
 * returns one at random on each call. The view model asks for a set when it is created and again
 * on each clearSearch, so a cleared search can change the tone. Callers resolve the resource ids
 * to text themselves.
 */
package com.velnenor.janus.app.util

import androidx.annotation.StringRes
import com.velnenor.janus.app.R
import javax.inject.Inject

/** One voice for the messages of the translate flow: empty screen, loading, detecting, results. */
data class FlowMessages(
    @StringRes val welcomeMessageResId: Int,
    @StringRes val loadingMessageResId: Int,
    @StringRes val detectingMessageResId: Int,
    @StringRes val searchInstructionResId: Int,
)

/** Varies the flow's messages: each [next] picks one of the voices at random. */
class TranslationFlowMessagesProvider @Inject constructor() {
    /**
     * The ids are positional in each FlowMessages: welcome, loading, detecting, then search
     * instruction; a new voice must supply all four, in that order.
     */
    private val voices =
        listOf(
            FlowMessages(
                R.string.empty_state_initial, R.string.loading_state_initial,
                R.string.loading_state_detecting, R.string.search_instruction_initial,
            ),
            FlowMessages(
                R.string.empty_state_initial_1, R.string.loading_state_initial_1,
                R.string.loading_state_detecting_1, R.string.search_instruction_initial_1,
            ),
            FlowMessages(
                R.string.empty_state_initial_2, R.string.loading_state_initial_2,
                R.string.loading_state_detecting_2, R.string.search_instruction_initial_2,
            ),
            FlowMessages(
                R.string.empty_state_initial_3, R.string.loading_state_initial_3,
                R.string.loading_state_detecting_3, R.string.search_instruction_initial_3,
            ),
            FlowMessages(
                R.string.empty_state_initial_4, R.string.loading_state_initial_4,
                R.string.loading_state_detecting_4, R.string.search_instruction_initial_4,
            ),
            FlowMessages(
                R.string.empty_state_initial_5, R.string.loading_state_initial_5,
                R.string.loading_state_detecting_5, R.string.search_instruction_initial_5,
            ),
            FlowMessages(
                R.string.empty_state_bridge, R.string.loading_state_bridge,
                R.string.loading_state_detecting_bridge, R.string.search_instruction_bridge,
            ),
            FlowMessages(
                R.string.empty_state_scholar, R.string.loading_state_scholar,
                R.string.loading_state_detecting_scholar, R.string.search_instruction_scholar,
            ),
        )

    /**
     * The list is never empty, so random() cannot throw; the same voice may be returned twice in a
     * row.
     */
    fun next(): FlowMessages = voices.random()
}
