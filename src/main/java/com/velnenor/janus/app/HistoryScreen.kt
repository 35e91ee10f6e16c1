/*
 * Shows a searchable history of translations grouped under day headings, and supplies the list row
 * that the bookmarks screen reuses. The query field writes to the view model, and the view model's
 * history state, filtered by that query, is read back and grouped by local day number. Each group
 * gets a heading of Today, Yesterday or a formatted date. localDay turns a millisecond time into a
 * day count in the device's time zone, so headings follow the local calendar, not UTC.
 */
package com.velnenor.janus.app

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.velnenor.janus.app.viewmodels.HistoryViewModel
import com.velnenor.janus.database.entity.TranslationEntity
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone

/** Past translations, newest first, under Today, Yesterday and earlier dates. */
@Composable
fun HistoryScreen(viewModel: HistoryViewModel = hiltViewModel()) {
    val query by viewModel.query.collectAsState()
    val history by viewModel.history.collectAsState()
    // This is recomputed only on recomposition, so the Today and Yesterday labels move on after
    // midnight only when the screen next recomposes.
    val today = localDay(System.currentTimeMillis())

    Column(Modifier.fillMaxSize().padding(16.dp)) {
        OutlinedTextField(
            value = query,
            onValueChange = viewModel::setQuery,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.search_history_label)) },
            singleLine = true,
        )
        if (history.isEmpty()) {
            Text(stringResource(R.string.no_history_results), Modifier.padding(top = 16.dp))
        }
        LazyColumn {
            // groupBy keeps days in the order they first appear, so heading order follows the list
            // from the view model. Example in UTC+2: 23:30 UTC is 01:30 local, and adding the
            // 7,200,000 ms offset before dividing by 86,400,000 puts it in the next day's group.
            history.groupBy { localDay(it.timestamp) }.forEach { (day, translations) ->
                item(key = day) {
                    val label =
                        when (day) {
                            today -> stringResource(R.string.history_group_today)
                            // Day numbers are consecutive integers, so if today is day 19,800 then
                            // day 19,799 is labelled Yesterday.
                            today - 1 -> stringResource(R.string.history_group_yesterday)
                            else -> DateFormat.getDateInstance().format(Date(translations.first().timestamp))
                        }
                    Text(label, Modifier.padding(top = 16.dp), style = MaterialTheme.typography.titleSmall)
                }
                // Each day's rows follow its heading; each row is keyed by its translation id.
                items(translations, key = { it.id }) { TranslationListItem(it) }
            }
        }
    }
}

/** One saved translation: both titles and their languages. */
@Composable
fun TranslationListItem(translation: TranslationEntity, trailingContent: (@Composable () -> Unit)? = null) {
    // The source and translated words go on top, the two language codes in upper case below.
    // trailingContent is null in the history and holds the bookmark button on the bookmarks
    // screen.
    ListItem(
        headlineContent = { Text("${translation.sourceWord} → ${translation.translatedWord}") },
        supportingContent = { Text("${translation.sourceLang.uppercase()} → ${translation.targetLang.uppercase()}") },
        trailingContent = trailingContent,
    )
}

/** The number of the day [millis] falls on, in this device's time zone. */
private fun localDay(millis: Long): Long = (millis + TimeZone.getDefault().getOffset(millis)) / 86_400_000L
