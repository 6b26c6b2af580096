/*
 * Shows the font catalogue from TextMakerViewModel in a RecyclerView, filtered by the selected
 * tab, and lets the user download, favorite, select or import fonts. onViewCreated reads the
 * color-fonts flag from the arguments, wires the adapter callbacks and tabs, starts collecting
 * allFontsStateFlow and only then asks the view model to load fonts. Each emission, and each tab
 * change, passes a font list through onSelectedTabPosition, which filters by the tab's tag and
 * toggles the empty state. The view model's downloadedFont is shared state: while it is set, an
 * emission jumps to the My fonts tab and scrolls to that font, then clears it. Remote downloads
 * and user font imports go through FileDownloader callbacks, which report back to the view model
 * or show an error popup.
 */
package com.dm.sevenelement.presentation.ui.main.textmaker.morefonts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dm.sevenelement.R
import com.dm.sevenelement.databinding.FragmentMoreFontsBinding
import com.dm.sevenelement.presentation.extensions.observe
import com.dm.sevenelement.presentation.extensions.setSafeOnClickListener
import com.dm.sevenelement.presentation.extensions.setup
import com.dm.sevenelement.presentation.models.FontUIItem
import com.dm.sevenelement.presentation.ui.PopupUtil
import com.dm.sevenelement.presentation.ui.base.BaseFragment
import com.dm.sevenelement.presentation.ui.extensions.addSystemTopPadding
import com.dm.sevenelement.presentation.ui.main.textmaker.AllFontsAdapter
import com.dm.sevenelement.presentation.ui.main.textmaker.TextMakerViewModel
import com.dm.sevenelement.utils.BillingHelper
import com.dm.sevenelement.utils.files.FileDownloader
import com.dm.sevenelement.utils.isNewSDKVersion
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * Each tag is stored on a TabLayout.Tab by createTabItem and matched in onSelectedTabPosition to
 * pick the filter, so a tag and its branch there must stay in step.
 */
const val TAG_FAVORITE = "tabFavorite"

const val TAB_TAG_ALL = "tabAll"
const val TAB_TAG_EN = "tabEn"
const val TAB_TAG_UA = "tabUa"
const val TAB_TAG_RU = "tabRu"
const val TAB_TAG_PL = "tabPl"
const val TAB_TAG_MY = "tabMy"

@Suppress("SameParameterValue")
class MoreFontsFragment : BaseFragment(R.layout.fragment_more_fonts) {

    /**
     * Built on first use in setupRecyclerView, by which point the injected view model can be
     * resolved.
     */
    private val adapter by lazy { AllFontsAdapter(viewModel) }

    private val viewModel by inject<TextMakerViewModel>()
    private val binding by viewBinding(FragmentMoreFontsBinding::bind)
    override val startAnimation: StartAnimation = StartAnimation.SLIDE_UP

    /**
     * Set from the arguments in onViewCreated before setupTabLayout and getAllFonts run, because
     * it decides whether the My fonts tab exists and which fonts are loaded.
     */
    private var isColorFontsScreen: Boolean = false // True if it's screen for color fonts only, False - for usual fonts screen
    
    companion object {
        private const val IS_COLOR_FONTS = "Is_COLOR_FONTS"

        /**
         * The flag goes into the arguments bundle rather than a field, so the fragment reads the
         * same value again when the framework recreates it.
         */
        fun newInstance(isColorFontsScreen: Boolean = false): MoreFontsFragment {
            return MoreFontsFragment().apply {
                arguments = bundleOf(IS_COLOR_FONTS to isColorFontsScreen)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Add system padding for edge-to-edge support
        binding.root.addSystemTopPadding()
        
        // With no arguments the flag keeps its default of false, so the usual fonts screen is
        // shown.
        arguments?.let { args ->
            isColorFontsScreen = args.getBoolean(IS_COLOR_FONTS, false)
        }

        setupRecyclerView()
        setupTabLayout()

        // Collection starts before getAllFonts is called below, so the first loaded list is not
        // missed; collectLatest drops an unfinished pass when a newer list arrives.
        viewLifecycleOwner.observe {
            viewModel.allFontsStateFlow.collectLatest { fonts ->
                if (fonts.isNotEmpty()) {
                    hideEmptyState()

                    if (viewModel.downloadedFont != null) {
                        // On the usual fonts screen, index 2 is the My fonts tab, from the order
                        // of addTab calls in setupTabLayout; the list is then filtered with
                        // TAB_TAG_MY.
                        binding.tablayout.getTabAt(2)?.select()

                        onSelectedTabPosition(
                            selectedTabItem = TAB_TAG_MY,
                            items = fonts
                        )
                    } else {
                        // A tab without a tag, or no selected tab, gives a null tag, which
                        // onSelectedTabPosition treats like the All tab.
                        val tab = binding.tablayout.getTabAt(binding.tablayout.selectedTabPosition)

                        onSelectedTabPosition(
                            selectedTabItem = tab?.tag as String?,
                            items = fonts
                        )
                    }
                } else if (!viewModel.isLoading.value) {
                    // The default favorites-empty texts are shown only once loading has finished,
                    // so an empty list that arrives while loading is still true leaves the view
                    // unchanged.
                    showEmptyState()
                }
            }
        }

        viewModel.getAllFonts(requireContext(), isColorFontsScreen)

        binding.btnClose.setSafeOnClickListener {
            onBackPressed()
        }

        // Importing one's own font files is offered only on the usual fonts screen.
        binding.addNewFont.visibility = if (isColorFontsScreen) View.GONE else View.VISIBLE
        binding.addNewFont.setSafeOnClickListener {
            if (BillingHelper.isPaidUser()) {
                openFontFilePicker()
            } else {
                // Unpaid users get the paywall instead of the picker, after a 200 ms delay, from a
                // block run with the RESUMED state passed to observe.
                viewLifecycleOwner.observe(state = Lifecycle.State.RESUMED) {
                    delay(200L)
                    viewModel.navigateToPaywall()
                }
            }
        }
    }

    /**
     * Builds a chooser for picking a font file and launches it through resultLauncher. Newer SDKs
     * get a list of font MIME types with a wildcard type, and older ones get
     * application/octet-stream. If some activity resolves the file manager's PICK_DATA action,
     * that intent leads the chooser and the standard GET_CONTENT intent is added as an extra
     * initial choice. Otherwise the chooser offers only GET_CONTENT.
     */
    fun openFontFilePicker() {
        val intentSelf = Intent(Intent.ACTION_GET_CONTENT)
        intentSelf.addCategory(Intent.CATEGORY_OPENABLE)
        if (isNewSDKVersion()) {
            val mimetypes = listOf(
                "font/ttf",
                "font/otf",
                "font/sfnt",
                "font/woff",
                "application/x-font-ttf",
                "application/x-font-otf",
                "application/font-sfnt",
                "application/font-ttf",
                "application/font-otf",
                "application/font-woff",
            )
            intentSelf.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes.toTypedArray())
            intentSelf.type = "*/*"
        } else {
            intentSelf.type = "application/octet-stream"
        }

        // The CONTENT_TYPE extra copies whichever type was set above, so this intent asks for the
        // same kind of file as the standard one.
        val intent = Intent("com.sec.android.app.myfiles.PICK_DATA")
        intent.putExtra("CONTENT_TYPE", intentSelf.type)
        intent.addCategory(Intent.CATEGORY_DEFAULT)

        // resolveActivity returns null when no installed activity handles the action, and in that
        // case only the standard picker is offered.
        val chooserIntent = if (requireContext().packageManager.resolveActivity(intent, 0) != null) {
            val chooserIntent = Intent.createChooser(intent, "Open file")
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(intentSelf))
            chooserIntent
        } else {
            Intent.createChooser(intentSelf, "Open file")
        }
        resultLauncher.launch(chooserIntent)
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * constructed, which the Activity Result API requires. On RESULT_OK with a URI, the file is
     * copied and the name that copyFile reports is saved as a user font. A cancelled pick or a
     * missing URI does nothing.
     */
    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            data?.data?.let {
                FileDownloader.copyFile(
                    this.requireContext(),
                    it,
                    onSuccess = { fullName ->
                        viewModel.saveUserFontToDb(this.requireContext(), fullName)
                        Timber.d("Download complete -> $it")
                    },
                    onFailure = { errorMessage ->
                        activity?.runOnUiThread {
                            // The popup is posted with runOnUiThread, and it is skipped when the
                            // fragment has no activity.
                            PopupUtil.createPopupDialog(
                                requireActivity(),
                                "Error downloading font",
                                "File installation error. Please try download again",
                                true
                            )
                        }
                    }
                )
            }
        }
    }

    /**
     * The default texts are the ones used when the whole font list is empty; the favorites and My
     * fonts branches pass their own.
     */
    private fun showEmptyState(
        header: String = getString(R.string.more_fonts_fav_empty_state_header),
        body: String = getString(R.string.more_fonts_fav_empty_state_description)
    ) {
        binding.emptyStateTitle.text = header
        binding.emptyStateDesc.text = body

        binding.rvFonts.visibility = View.GONE
        binding.llEmptyState.visibility = View.VISIBLE
    }

    private fun hideEmptyState() {
        binding.rvFonts.visibility = View.VISIBLE
        binding.llEmptyState.visibility = View.GONE
    }

    private fun setupRecyclerView() {
        binding.rvFonts.setup(requireContext(), adapter)
        // The protection counter is raised once per click before any request starts; downloadFont
        // lowers it in each success or failure callback.
        adapter.onDownloadFontClicked = {
            context?.let { ctx ->
                viewModel.incrementOutOfMemoryProtectionCounter()
                downloadFont(it, ctx)
            } ?: Timber.e("Context is null")
        }
        // Choosing a font hands it to the view model and then leaves the screen through the same
        // back handling as the close button.
        adapter.onSelectFont = ({
            viewModel.selectFont(it)
            onBackPressed()
        })
        adapter.onFavoriteClicked = { item, isFavorites ->
            viewModel.changeFavorites(this@MoreFontsFragment.requireContext(), item.font.id, isFavorites)
        }
        // Called by the adapter when it blocks a download, which reaches the view model through
        // the adapter's constructor; the popup goes to the UI thread.
        adapter.onOutOfMemoryProtection = {
            activity?.runOnUiThread {
                PopupUtil.createPopupDialog(
                    requireActivity(),
                    getString(R.string.more_fonts_download_limit_title),
                    getString(R.string.more_fonts_download_limit_desc),
                    true
                )
            }
        }
    }

    /**
     * The add order fixes the tab indices: All 0, Favorites 1, then My fonts at 2 only when it is
     * not the color-fonts screen, then the language tabs.
     */
    private fun setupTabLayout() {
        val tabAll = createTabItem(binding.tablayout, R.string.more_fonts_tab_all, TAB_TAG_ALL)
        val tabFavorite = createTabItem(binding.tablayout, R.string.more_fonts_tab_favorites, TAG_FAVORITE)
        val tabMyFonts = createTabItem(binding.tablayout, R.string.more_fonts_tab_my_fonts, TAB_TAG_MY)
        val tabEn = createTabItem(binding.tablayout, R.string.more_fonts_tab_en, TAB_TAG_EN)
        val tabUa = createTabItem(binding.tablayout, R.string.more_fonts_tab_ua, TAB_TAG_UA)
        val tabRu = createTabItem(binding.tablayout, R.string.more_fonts_tab_ru, TAB_TAG_RU)
        val tabPl = createTabItem(binding.tablayout, R.string.more_fonts_tab_pl, TAB_TAG_PL)

        binding.tablayout.addTab(tabAll)
        binding.tablayout.addTab(tabFavorite)
        if (!isColorFontsScreen) binding.tablayout.addTab(tabMyFonts)
        binding.tablayout.addTab(tabEn)
        binding.tablayout.addTab(tabUa)
        binding.tablayout.addTab(tabRu)
        binding.tablayout.addTab(tabPl)

        binding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            // A tab change filters viewModel.fonts, the view model's current list, rather than
            // waiting for a new emission; hideEmptyState runs first so a branch that finds nothing
            // can show it again.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                hideEmptyState()

                onSelectedTabPosition(
                    selectedTabItem = tab?.tag as String? ?: TAB_TAG_ALL,
                    items = viewModel.fonts
                )
            }
        })
    }

    /**
     * The tag carries the identity that onSelectedTabPosition matches; the title text is shown
     * only to the user.
     */
    private fun createTabItem(tabLayout: TabLayout, @StringRes titleRes: Int, tabName: String): TabLayout.Tab {
        return tabLayout.newTab().apply {
            setText(titleRes)
            tag = tabName
        }
    }

    /**
     * Usual fonts download each style's file and report completion only after every style has
     * succeeded. Color fonts download the single file of the font itself. Each fileUrl is
     * unwrapped with !!, so a null URL throws before the request starts.
     */
    @Suppress("SameParameterValue")
    private fun downloadFont(item: FontUIItem, context: Context) {
        // Counts successful style downloads. With three styles, completion fires on the third
        // success; if one fails, the count stays at two and onDownloadComplete is never called.
        var countFonts = 0
        if (!isColorFontsScreen) { // For non-color fonts
            val listStyles = item.font.styles
            listStyles.forEach {
                FileDownloader.downloadFile(
                    context = context,
                    fileUrl = it.fileUrl!!,
                    onSuccess = {
                        viewModel.decrementOutOfMemoryProtectionCounter()

                        Timber.d("Download complete -> ${it.fileUrl}")
                        countFonts++
                        if (countFonts == listStyles.size) {
                            Timber.d(item.font.name + " - All downloads complete")
                            viewModel.onDownloadComplete(context, item.font.id)
                        }
                    },
                    onFailure = { errorMessage ->
                        viewModel.decrementOutOfMemoryProtectionCounter()

                        activity?.runOnUiThread {
                            PopupUtil.createPopupDialog(
                                requireActivity(),
                                "Error downloading font",
                                "Please try download again",
                                true
                            )
                        }
                    }
                )
            }
        } else { // For color fonts
            FileDownloader.downloadFile(
                context = context,
                fileUrl = item.font.fileUrl!!,
                onSuccess = {
                    viewModel.decrementOutOfMemoryProtectionCounter()

                    if(lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        // The context-taking overload is used only while the fragment is at least
                        // RESUMED; otherwise the id-only overload below is used.
                        viewModel.onDownloadComplete(context, item.font.id)
                        Timber.d("Color font download complete -> ${item.font.fileUrl}")
                    } else {
                        viewModel.onDownloadComplete(item.font.id)
                    }
                },
                onFailure = { errorMessage ->
                    viewModel.decrementOutOfMemoryProtectionCounter()

                    activity?.runOnUiThread {
                        PopupUtil.createPopupDialog(
                            requireActivity(),
                            "Error downloading font",
                            "Please try download again",
                            true
                        )
                    }
                }
            )
        }
    }

    /**
     * A null tag goes to the All branch. The language branches filter on the font's language flags
     * and never show an empty state. The Favorites and My fonts branches show their own empty
     * texts when the filter leaves nothing.
     */
    private fun onSelectedTabPosition(selectedTabItem: String?, items: List<FontUIItem>) {
        when (selectedTabItem) {
            TAB_TAG_ALL, null -> {
                adapter.submitList(items)
            }
            TAB_TAG_EN -> {
                adapter.submitList(items.filter { it.font.isEn })
            }
            TAB_TAG_UA -> {
                adapter.submitList(items.filter { it.font.isUa })
            }
            TAB_TAG_RU -> {
                adapter.submitList(items.filter { it.font.isRu })
            }
            TAB_TAG_PL -> {
                adapter.submitList(items.filter { it.font.isPl })
            }
            TAG_FAVORITE -> {
                val filteredFavorites = items.filter { it.isFavorite }

                if (filteredFavorites.isNotEmpty()) {
                    hideEmptyState()

                    // An empty favorites result leaves the adapter's previous list in place behind
                    // the empty-state view.
                    adapter.submitList(filteredFavorites)
                } else {
                    showEmptyState(
                        header = getString(R.string.more_fonts_fav_empty_state_header_v2),
                        body = getString(R.string.more_fonts_fav_empty_state_desc_v2)
                    )
                }
            }
            TAB_TAG_MY -> {
                val filteredMyFonts = items.filter { it.isUserFont }

                if (filteredMyFonts.isNotEmpty()) {
                    hideEmptyState()

                    adapter.submitList(filteredMyFonts)

                    //Scroll to downloaded font
                    if (viewModel.downloadedFont != null) {
                        // indexOf finds the font by equality with the view model's downloadedFont;
                        // the offset of 2 is in pixels from the top of the list.
                        val downloadedFontIndex = filteredMyFonts.indexOf(viewModel.downloadedFont)

                        if (downloadedFontIndex <= filteredMyFonts.lastIndex) {
                            (binding.rvFonts.layoutManager as LinearLayoutManager)
                                .scrollToPositionWithOffset(downloadedFontIndex, 2)
                        }

                        // Cleared after one pass, so later emissions and tab changes keep the
                        // user's tab and do not scroll again.
                        viewModel.downloadedFont = null
                    }
                } else {
                    showEmptyState(
                        header = getString(R.string.more_fonts_my_empty_state_header),
                        body = getString(R.string.more_fonts_my_empty_state_desc)
                    )
                }
            }
        }
    }

    /**
     * Leaving the screen is handled by the view model, both for the close button and after a font
     * is selected.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }
}
