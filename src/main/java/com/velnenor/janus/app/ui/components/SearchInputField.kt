/*
 * A single-line text field for the search term, with the keyboard showing a search action. Both
 * that action and the trailing search icon call onSearch. The field keeps no text of its own: it
 * shows searchTerm and reports each edit through onSearchTermChange. The caller must pass the new
 * value back, or typing has no visible effect.
 */
package com.velnenor.janus.app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.velnenor.janus.app.R

/** The term to search; the keyboard's search action and the search icon both start the search. */
@Composable
fun SearchInputField(
    searchTerm: String,
    onSearchTermChange: (String) -> Unit,
    onSearch: () -> Unit,
) {
    // The test tag lets UI tests find the field and type into it.
    OutlinedTextField(
        value = searchTerm,
        onValueChange = onSearchTermChange,
        modifier = Modifier.fillMaxWidth().testTag("search_input"),
        label = { Text(stringResource(R.string.search_input_label)) },
        trailingIcon = {
            IconButton(onClick = onSearch) {
                // The button has no text, so the content description gives screen readers a name
                // for it.
                Icon(Icons.Filled.Search, stringResource(R.string.content_description_search))
            }
        },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearch() }),
    )
}
