package com.dm.sevenelement

import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import com.dm.sevenelement.databinding.ItemCategoryBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ItemCategoryBindingTest {

    @Test
    fun bindsItemCategoryLayoutWithPinnedIds() {
        val context = RuntimeEnvironment.getApplication()
        val binding = ItemCategoryBinding.inflate(LayoutInflater.from(context))
        assertEquals(R.id.tvTitle, binding.tvTitle.id)
        assertEquals("com.dm.sevenelement:id/btnFavorite", context.resources.getResourceName(R.id.btnFavorite))
    }
}
