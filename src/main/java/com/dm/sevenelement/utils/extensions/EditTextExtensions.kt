/*
 * Turns an EditText's edits into a cold Flow of its text, with one watcher added for each
 * collector.
 */
package com.dm.sevenelement.utils.extensions

import android.widget.EditText
import androidx.core.widget.doOnTextChanged
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart

/**
 * The current text first, then the text after every change, while collected.
 */
fun EditText.textChanges(): Flow<CharSequence?> = callbackFlow {
    val watcher = doOnTextChanged { text, _, _, _ -> trySend(text) }
    // The watcher is removed when collection ends, so a cancelled collector leaves no listener on
    // the view.
    awaitClose { removeTextChangedListener(watcher) }
}.onStart { emit(text) }
