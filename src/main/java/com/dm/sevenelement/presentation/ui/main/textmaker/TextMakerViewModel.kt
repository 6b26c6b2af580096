/*
 * Loads the regular or color font catalogue through use cases and maps it to UI items. It marks
 * each item as downloaded by checking its files on disk and publishes the list, sorted by name, to
 * allFontsStateFlow. Marking a download, toggling a favorite and saving a user font each reload
 * the list through updateFonts, in the mode stored by the last getAllFonts call. That call must
 * therefore run before them. A counter set from the UI limits downloads only in color mode.
 */
package com.dm.sevenelement.presentation.ui.main.textmaker

import android.content.Context

import com.dm.sevenelement.data.database.entities.FontEntity
import com.dm.sevenelement.data.mappers.ColorFontDBToUIListMapper
import com.dm.sevenelement.data.mappers.FontDBToUIListMapper
import com.dm.sevenelement.data.mappers.FontStyleToUIMapper
import com.dm.sevenelement.data.mappers.ListMapper
import com.dm.sevenelement.data.mappers.Mapper
import com.dm.sevenelement.data.models.FontStyle
import com.dm.sevenelement.data.models.FontUser
import com.dm.sevenelement.domain.usecases.colorfonts.GetAllColorFontsUseCase
import com.dm.sevenelement.domain.usecases.fonts.ChangeFavoriteUseCase
import com.dm.sevenelement.domain.usecases.fonts.DownloadMyFontUseCase
import com.dm.sevenelement.domain.usecases.fonts.GetAllFontsUseCase
import com.dm.sevenelement.domain.usecases.fonts.MarkFontAsDownloadedUseCase
import com.dm.sevenelement.domain.usecases.fonts.SafetyClearMyFontUseCase
import com.dm.sevenelement.presentation.models.FontUIItem
import com.dm.sevenelement.presentation.models.StyleUIItem
import com.dm.sevenelement.presentation.navigation.Screens
import com.dm.sevenelement.presentation.ui.base.BaseViewModel
import com.dm.sevenelement.utils.files.FileDownloader

import kotlinx.coroutines.flow.MutableStateFlow

import timber.log.Timber

class TextMakerViewModel : BaseViewModel() {
    /**
     * Holds the latest published list; fonts reads its current value, and getFavoriteFonts filters
     * it.
     */
    val allFontsStateFlow = MutableStateFlow<List<FontUIItem>>(emptyList())
    val isLoading = MutableStateFlow(false)
    /**
     * Set only through selectFont; getStylesFromChosenFont does nothing while it is null.
     */
    var selectedFont: FontUIItem? = null
        private set

    var downloadedFontsStateFlow = MutableStateFlow<List<FontUIItem>>(emptyList())
    var fontStylesStateFlow = MutableStateFlow<List<StyleUIItem>>(emptyList())
    /**
     * Set true only by the single-argument onDownloadComplete. A StateFlow does not emit an equal
     * value again, so resetDownloadCompleteValue must clear it before the next completion can be
     * observed.
     */
    var downloadCompleteStateFlow = MutableStateFlow(false)

    var downloadedFont: FontUIItem? = null

    val fonts: List<FontUIItem>
        get() = allFontsStateFlow.value

    /**
     * Remembers the mode of the last getAllFonts call; updateFonts reloads in that mode and
     * canDownload depends on it.
     */
    private var isColorFont = false

    fun selectFont(font: FontUIItem) {
        selectedFont = font
    }

    fun resetDownloadCompleteValue() {
        downloadCompleteStateFlow.value = false
    }

    private val getAllFontsUseCase: GetAllFontsUseCase = GetAllFontsUseCase()
    private val getAllColorFontsUseCase = GetAllColorFontsUseCase()
    private val markFontAsDownloadedUseCase: MarkFontAsDownloadedUseCase =
        MarkFontAsDownloadedUseCase()
    private val changeFavoriteUseCase: ChangeFavoriteUseCase = ChangeFavoriteUseCase()
    private val downloadMyFontUseCase = DownloadMyFontUseCase()
    private val safetyClearMyFontUseCase = SafetyClearMyFontUseCase()

    private val fontMapper: ListMapper<List<FontEntity>, List<FontUIItem>> =
        FontDBToUIListMapper()
    private val colorFontMapper = ColorFontDBToUIListMapper()
    private val stylesMapper: Mapper<FontStyle, StyleUIItem> =
        FontStyleToUIMapper()

    fun getAllFonts(context: Context, isColor: Boolean = false) {
        isColorFont = isColor
        (if (isColor) getAllColorFontsUseCase else getAllFontsUseCase).invoke { result ->
            isLoading.value = false
            // The list type is chosen from the isColor parameter, but the per-item checks below
            // read the isColorFont field.
            val mapper = if (isColor) colorFontMapper else fontMapper
            if (result.isSuccess) {
                // Every item's isDownloaded is overwritten from the disk state, except color fonts
                // without a fileUrl, which keep their mapped value.
                mapper.map(result.getOrThrow()).toMutableList().apply {
                    forEach { fontUIItem ->
                        if (isColorFont) {
                            fontUIItem.font.fileUrl?.let {
                                fontUIItem.font.isDownloaded =
                                    FileDownloader.isFileExists(context, it)
                            }
                        } else {
                            // A font counts as downloaded when every style file is on disk
                            var counter = 0
                            // Styles with a null fileUrl never count. Example: three styles with
                            // two files on disk gives counter 2, not 3, so the font is not
                            // downloaded unless it is a user font. A font with no styles counts as
                            // downloaded, since 0 equals 0.
                            fontUIItem.font.styles.forEach { style ->
                                val isDownloaded = style.fileUrl?.let {
                                    FileDownloader.isFileExists(context, it)
                                }
                                if (isDownloaded == true) {
                                    counter++
                                }
                            }
                            fontUIItem.font.isDownloaded =
                                counter == fontUIItem.font.styles.size || fontUIItem.isUserFont
                        }
                    }
                }.also {
                    Timber.d("Fonts Size -> ${it.size}")
                    // The cleanup runs before publishing, so the removed user fonts still appear
                    // in this list until the next reload.
                    userFontSafetyRemove(context, it)
                    allFontsStateFlow.value = it.sortedBy { item -> item.font.name }
                    isLoading.value = true
                }
            }
            // On failure the previous list is left unchanged, and only the loading flag is set.
            result.exceptionOrNull()?.apply {
                Timber.d("Error happened -> ${message}")
                isLoading.value = true
            }
        }

    }

    // Removes user fonts from the database whose files no longer exist
    private fun userFontSafetyRemove(applicationContext: Context?, fonts: List<FontUIItem>) {
        // With no context, no user font is checked or removed.
        if (applicationContext == null) return
        fonts.filter { it.isUserFont }.forEach { font ->
            val isExists =
                FileDownloader.isFileExistsByName(applicationContext, font.font.fullName)
            if (!isExists) {
                // The empty callback ignores the result, so a failed removal is not reported.
                safetyClearMyFontUseCase.invoke(
                    SafetyClearMyFontUseCase.Params(
                        font.font.id
                    )
                ) {}
            }
        }
    }

    fun getFavoriteFonts() {
        // Keeps only fonts whose isDownloaded is exactly true, so a null flag is excluded.
        downloadedFontsStateFlow.value =
            allFontsStateFlow.value.filter { it.font.isDownloaded == true }
    }

    fun getStylesFromChosenFont() {
        selectedFont?.apply {
            fontStylesStateFlow.value = stylesMapper.map(font.styles)
        }
    }

    fun onDownloadComplete(context: Context, id: String) {
        // This overload reloads the whole list once the font is marked.
        markFontAsDownloadedUseCase.invoke(MarkFontAsDownloadedUseCase.Params(id)) { result ->
            if (result.isSuccess) {
                result.getOrThrow().also {
                    updateFonts(context)
                }
            }
        }

    }

    /**
     * This overload only signals completion through downloadCompleteStateFlow and does not reload.
     */
    fun onDownloadComplete(id: String) {
        markFontAsDownloadedUseCase.invoke(MarkFontAsDownloadedUseCase.Params(id)) { result ->
            if (result.isSuccess) {
                result.getOrThrow().also {
                    downloadCompleteStateFlow.value = true
                }
            }
        }

    }

    fun changeFavorites(context: Context, fontId: String, isFavorite: Boolean) {
        changeFavoriteUseCase.invoke(ChangeFavoriteUseCase.Params(fontId, isFavorite)) { result ->
            if (result.isSuccess) {
                result.getOrThrow().also {
                    updateFonts(context)
                }
            }
        }

    }

    /**
     * Clearing the list first lets observers see an empty list before the reload publishes the new
     * one.
     */
    private fun updateFonts(applicationContext: Context) {
        isLoading.value = true
        allFontsStateFlow.value = emptyList()
        getAllFonts(applicationContext, isColorFont)
    }

    fun navigateToMoreFonts() {
        router.navigateTo(Screens.moreFontsScreen())
    }

    fun navigateToMoreColorFonts() {
        router.navigateTo(Screens.moreColorFontsScreen())
    }

    fun navigateToPaywall() {
        router.navigateTo(
            Screens.payWallScreen(
                false
            )
        )
    }


    fun saveUserFontToDb(context: Context, fileNameFull: String) {
        // Takes the text before the first dot: "My.Font.ttf" gives "My", and a name without a dot
        // is kept whole.
        val fileName = fileNameFull.split(".").first()
        downloadMyFontUseCase.invoke(
            DownloadMyFontUseCase.Params(
                FontUser(
                    fileNameFull,
                    fileName,
                    fileNameFull,
                    System.currentTimeMillis(),
                    true
                )
            )
        ) { result ->
            if (result.isSuccess) {
                // Kept for the UI to read after the reload that follows.
                downloadedFont = result.getOrThrow()
                updateFonts(context)
            }
        }

    }

    /**
     * Changed only by the increment and decrement methods, and read by canDownload.
     */
    private var downloadProtectionCounter = 0

    fun incrementOutOfMemoryProtectionCounter() {
        downloadProtectionCounter++
    }

    fun decrementOutOfMemoryProtectionCounter() {
        // The guard keeps the counter from going below zero.
        if (downloadProtectionCounter > 0) {
            downloadProtectionCounter--
        }
    }

    fun canDownload(): Boolean {
        // In color mode downloads are allowed while the counter is 0 to 5, so a sixth increment
        // without a decrement blocks them. Regular fonts are always allowed.
        return if (isColorFont) {
            downloadProtectionCounter <= 5
        } else true
    }
}
