/*
 * Stores custom colors per item id in a local table through a DAO. On reads, CustomColorDBMapper
 * turns rows into CustomColor models. saveColor works as an upsert keyed on the item id and
 * delegates to updateColor when rows already exist. None of these methods is suspend, so every DAO
 * call runs on the caller's thread.
 */
package com.dm.sevenelement.data.repository

import com.dm.sevenelement.data.database.Database
import com.dm.sevenelement.data.database.entities.CustomColorEntity
import com.dm.sevenelement.data.enums.CustomColorItemType
import com.dm.sevenelement.data.mappers.CustomColorDBMapper
import com.dm.sevenelement.data.models.CustomColor
import com.dm.sevenelement.domain.repositories.CustomColorRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CustomColorRepositoryImpl : CustomColorRepository, KoinComponent {
    private val dbService : Database by inject()
    private val customColorMapper = CustomColorDBMapper()

    override fun saveColor(itemId : String, colorHex : String, type: CustomColorItemType){
        // Inserts only when the item has no rows at all. Calling saveColor("a", "#FF0000", t) and
        // then saveColor("a", "#00FF00", t) inserts once and then updates. The type argument is
        // used only by the insert branch.
        if (dbService.getCustomColorDao().getColorsForItem(itemId).isEmpty())
            dbService.getCustomColorDao().saveColor(CustomColorEntity(0, itemId, type.value, colorHex))
        else{
            updateColor(itemId, colorHex)
        }

    }

    override fun updateColor(itemId : String, colorHex : String){
        dbService.getCustomColorDao().updateColor(itemId, colorHex)
    }

    override fun getColorsForCategory(categoryId : String) : List<CustomColor> {
        return customColorMapper.map(dbService.getCustomColorDao().getColorsForItem(categoryId))
    }

    override fun getAllColors(): List<CustomColor> {
        return customColorMapper.map(dbService.getCustomColorDao().getAllColors())
    }

    /**
     * Deletes only the row matching both the id and the hex value, while removeColorsForCategory
     * clears every color for the id.
     */
    override fun removeColor(id : String, colorHex: String) {
        dbService.getCustomColorDao().removeColorForItem(id, colorHex)
    }

    override fun removeColorsForCategory(id : String) {
        dbService.getCustomColorDao().removeAllColorsForItem(id)
    }

    override fun removeAll() {
        dbService.getCustomColorDao().removeAll()
    }
}
