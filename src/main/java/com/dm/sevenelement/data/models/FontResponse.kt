/*
 * Wraps one Font together with a separate list of FontStyle entries.
 */
package com.dm.sevenelement.data.models

data class FontResponse(
    var font: Font,
    var styles: List<FontStyle>
)
