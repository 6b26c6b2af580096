package com.dm.sevenelement.data.database.typeconverters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.dm.sevenelement.data.models.Region
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@ProvidedTypeConverter
class RegionTypeConverter {

    // Converting the list to string for storing into DB
    @TypeConverter
    fun RegionListToString(regionList: List<Region>): String {
        return Gson().toJson(regionList)
    }

    // Converting the String back to list for getting from DB
    @TypeConverter
    fun StringToRegionsList(string: String): List<Region> {
        // The TypeToken keeps the List<Region> element type at runtime, so Gson builds Region
        // objects rather than generic maps.
        val regionListType = object :
            TypeToken<List<Region>>() {}.type
        return Gson().fromJson(
            string,
            regionListType
        )
    }
}
