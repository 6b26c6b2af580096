/*
 * Saves a user-supplied font locally and returns it in UI form: the FontUser in Params is
 * converted to its database form, stored through FontRepository, then mapped by
 * FontDBToUIListMapper.
 */
package com.dm.sevenelement.domain.usecases.fonts

import com.dm.sevenelement.data.mappers.FontDBToUIListMapper
import com.dm.sevenelement.data.models.FontUser
import com.dm.sevenelement.data.models.toDb
import com.dm.sevenelement.domain.repositories.FontRepository
import com.dm.sevenelement.domain.usecases.UseCase
import com.dm.sevenelement.presentation.models.FontUIItem
import org.koin.core.component.inject

class DownloadMyFontUseCase : UseCase<DownloadMyFontUseCase.Params, FontUIItem>() {

    private val fontMapper = FontDBToUIListMapper()

    data class Params(
        val fontUser: FontUser
    )

    private val fontRepository: FontRepository by inject()

    override suspend fun run(): Result<FontUIItem> {
        if (params == null) {
            throw IllegalArgumentException("Parameters required")
        }
        return try {
            val fontUser = params!!.fontUser.toDb()
            fontRepository.saveUserFont(fontUser)
            // The mapper works on lists, so the saved font is wrapped in a one-element list and
            // the first result is taken.
            Result.success(fontMapper.map(listOf(fontUser)).first())
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }
}
